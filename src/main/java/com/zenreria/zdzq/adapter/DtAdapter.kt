/*
 * Shows one answer option string per row in item_xx; DtActivity supplies the list and reads the
 * tapped string back through getItem.
 */
package com.zenreria.zdzq.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenreria.zdzq.R

class DtAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_xx) {

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv, item)
    }
}
