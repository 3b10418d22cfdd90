/*
 * Holds the quiz questions in code; none are loaded from storage.
 */
package com.zenreria.zdzq.entity

/** A quiz question of one Tab2Entity topic; optionC and optionD may be empty. */
class DTModel(
    val type: String,
    val question: String,
    val optionA: String,
    val optionB: String,
    val optionC: String = "",
    val optionD: String = ""
) {
    companion object {
        /**
         * Two questions for each of five types, kept next to each other; a question with fewer
         * options leaves the later ones empty, so 理想的家在? has only A and B.
         */
        val list = listOf(
            DTModel("喜好", "最喜欢的季节?", "春天", "夏天", "秋天", "冬天"),
            DTModel("喜好", "最爱吃的是?", "火锅", "烧烤", "甜品"),
            DTModel("生活", "谁来做家务?", "我", "对方", "一起"),
            DTModel("生活", "谁来做饭?", "我", "对方", "一起"),
            DTModel("情感", "吵架后谁先道歉?", "我", "对方", "看情况"),
            DTModel("情感", "最看重的是?", "陪伴", "信任", "浪漫"),
            DTModel("梦想", "最想去的地方?", "海边", "雪山", "古镇", "国外"),
            DTModel("梦想", "理想的家在?", "城市", "乡村"),
            DTModel("价值观", "钱该怎么花?", "存起来", "及时享受", "理财"),
            DTModel("价值观", "事业和家庭?", "事业", "家庭", "平衡")
        )
    }
}
