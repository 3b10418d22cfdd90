/*
 * Lists every stored Video row from LitePal in a three-column grid with spacing, and plays the
 * tapped one's resUrl under its title.
 */
package com.zenreria.zdzq.activty

import com.zenreria.zdzq.ad.AdActivity
import com.zenreria.zdzq.adapter.VideoAdapter
import com.zenreria.zdzq.databinding.ActivityMoreVideoBinding
import com.zenreria.zdzq.entity.Video
import com.zenreria.zdzq.util.decoration.GridSpaceItemDecoration
import app.view.setGridLayoutManager
import app.view.setupTopBar
import org.litepal.LitePal
import util.DensityUtils

class MoreVideoActivity : AdActivity<ActivityMoreVideoBinding>() {

    override fun initView() {
        with(binding) {
            topBar.setupTopBar("更多话术") { finish() }
            mAdapter = VideoAdapter()
            rv.adapter = mAdapter
            rv.setGridLayoutManager(3)
            rv.addItemDecoration(GridSpaceItemDecoration(3, DensityUtils.dp2px(mContext, 10), DensityUtils.dp2px(mContext, 12)))
            // The click lambda captures this same list, so position i points at the row the
            // adapter displays.
            val list = LitePal.findAll(Video::class.java)
            mAdapter.setNewData(list)
            mAdapter.setOnItemClickListener { _, _, i ->
                SimplePlayer.play(mActivity, list[i].title, list[i].resUrl)
            }
        }
    }

    private lateinit var mAdapter: VideoAdapter
}
