/*
 * Binds each Video to item_video, showing its title and loading its image field into the img view
 * with Glide from the adapter's context.
 */
package com.zenreria.zdzq.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenreria.zdzq.R
import com.zenreria.zdzq.entity.Video

class VideoAdapter : BaseQuickAdapter<Video, BaseViewHolder>(R.layout.item_video) {
    override fun convert(holder: BaseViewHolder, item: Video) {
        holder.setText(R.id.tv_title, item.title)
        Glide.with(context).load(item.image).into(holder.getView<ImageView>(R.id.img))
    }
}
