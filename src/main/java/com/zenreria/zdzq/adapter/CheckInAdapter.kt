/*
 * Binds check-in entries to item_daka. Each row gets an image picked at random from a fixed set of
 * URLs, the title and remark, and either the check-in button or a success mark depending on
 * isDaka.
 */
package com.zenreria.zdzq.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenreria.zdzq.R
import com.zenreria.zdzq.entity.CheckInModel
import kotlin.random.Random

class CheckInAdapter : BaseQuickAdapter<CheckInModel, BaseViewHolder>(R.layout.item_daka) {

    private val imageUrls = listOf(
        "https://img2.baidu.com/it/u=914945571,2807318011&fm=253&fmt=auto&app=120&f=JPEG?w=500&h=1083",
        "https://img0.baidu.com/it/u=1899919655,3036616844&fm=253&fmt=auto&app=120&f=JPEG?w=500&h=889",
        "https://img2.baidu.com/it/u=1845665651,2114758667&fm=253&fmt=auto&app=138&f=JPEG?w=800&h=1428",
        "https://img0.baidu.com/it/u=1815772612,789894151&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=889",
        "https://img2.baidu.com/it/u=244407966,1626561641&fm=253&fmt=auto&app=120&f=JPEG?w=500&h=1083",
    )

    override fun convert(holder: BaseViewHolder, item: CheckInModel) {
        val img = holder.getView<ImageView>(R.id.img)
        val tv_title = holder.getView<TextView>(R.id.tv_title)
        val tv_remark = holder.getView<TextView>(R.id.tv_remark)
        val iv_daka = holder.getView<ImageView>(R.id.iv_daka)
        val iv_daka_success = holder.getView<ImageView>(R.id.iv_daka_success)
        // nextInt's upper bound is exclusive, giving indexes 0 to 4. A new pick happens on every
        // bind, so a row's image can change when it scrolls back into view.
        Glide.with(context).load(imageUrls[Random.nextInt(0, imageUrls.size)]).into(img)
        // Both branches set all four views because recycled holders keep the visibility left by
        // their previous item.
        if (item.isDaka) {
            tv_title.visibility = View.GONE
            tv_remark.visibility = View.GONE
            iv_daka.visibility = View.GONE
            iv_daka_success.visibility = View.VISIBLE
        } else {
            tv_title.visibility = View.VISIBLE
            tv_remark.visibility = View.VISIBLE
            iv_daka.visibility = View.VISIBLE
            iv_daka_success.visibility = View.GONE
        }
        // Remark text is shown under a label on its own line, even while the view is hidden.
        holder.setText(R.id.tv_remark, "备注:\n" + item.mark)
        holder.setText(R.id.tv_title, item.titele)

    }
}
