/*
 * Pairs a drawable resource id with a title and offers a fixed list of five such pairs.
 */
package com.zenreria.zdzq.entity

import androidx.annotation.DrawableRes

import com.app.main.res.R

class Tab2Entity(@param:DrawableRes val icon: Int, val title: String) {
    companion object {
        /**
         * The getter builds a new list on every read, so each access returns fresh objects in the
         * order written here.
         */
        val data: List<Tab2Entity>
            get() = listOf(

                Tab2Entity(R.mipmap.tab2_img2, "喜好"),
                Tab2Entity(R.mipmap.tab2_img3, "生活"),
                Tab2Entity(R.mipmap.tab2_img4, "情感"),
                Tab2Entity(R.mipmap.tab2_img5, "梦想"),
                Tab2Entity(R.mipmap.tab2_img6, "价值观")
            )
    }
}
