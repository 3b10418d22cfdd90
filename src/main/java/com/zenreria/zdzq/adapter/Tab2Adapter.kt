/*
 * Binds each Tab2Entity to item_tab2, setting its title text and its icon as a drawable resource
 * on the img view.
 */
package com.zenreria.zdzq.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenreria.zdzq.R
import com.zenreria.zdzq.entity.Tab2Entity

class Tab2Adapter : BaseQuickAdapter<Tab2Entity, BaseViewHolder>(R.layout.item_tab2) {

    override fun convert(holder: BaseViewHolder, item: Tab2Entity) {
        holder.setText(R.id.tv_title, item.title)
        holder.setImageResource(R.id.img, item.icon)
    }
}
