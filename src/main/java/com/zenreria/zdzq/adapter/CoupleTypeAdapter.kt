/*
 * Shows each couple type's name with its progress, using two LitePal count queries per bound row:
 * all check-ins of that type and those whose isDaka column equals 1.
 */
package com.zenreria.zdzq.adapter

import android.widget.ProgressBar
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenreria.zdzq.R
import com.zenreria.zdzq.entity.CheckInModel
import com.zenreria.zdzq.entity.CoupleType
import org.litepal.LitePal

class CoupleTypeAdapter : BaseQuickAdapter<CoupleType, BaseViewHolder>(R.layout.item_couple_type) {

    override fun convert(holder: BaseViewHolder, item: CoupleType) {
        holder.setText(R.id.tv_title, item.type)
        //查询该类型下一共有多少数据
        val total = LitePal.where("type = ?", item.type).count(CheckInModel::class.java)
        //查询该类型下面已经完成多少条数据
        val done = LitePal.where(
            "type = ? and isDaka = ?",
            item.type,
            "1"
        ).count(CheckInModel::class.java)
        // For example, 3 of 8 done shows "已完成:3/8" with the bar at 3 of max 8.
        holder.setText(R.id.tv_count, "已完成:$done/$total")
        //设置进度
        val progressBar = holder.getView<ProgressBar>(R.id.progressBar)
        // With no rows of this type, max and progress are both 0.
        progressBar.max = total
        progressBar.progress = done
    }
}
