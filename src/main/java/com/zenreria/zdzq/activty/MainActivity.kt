/*
 * Builds the home screen once in initView: a three-column topic grid, a list of check-in types,
 * one button per filter type and a video button, each of which starts another screen. typeAdapter
 * is kept in a field so onResume can redraw its rows after another screen has changed the stored
 * goals.
 */
package com.zenreria.zdzq.activty

import android.widget.Button
import app.view.setGridLayoutManager
import app.view.setLinearLayoutManager
import com.zenreria.zdzq.R
import com.zenreria.zdzq.ad.AdActivity
import com.zenreria.zdzq.adapter.CoupleTypeAdapter
import com.zenreria.zdzq.adapter.Tab2Adapter
import com.zenreria.zdzq.databinding.ActivityMainBinding
import com.zenreria.zdzq.entity.CoupleType
import com.zenreria.zdzq.entity.Tab2Entity
import com.zero.magicshow.core.filter.utils.MagicFilterType
import org.jetbrains.anko.startActivity

/** Home: the quiz topics, the check-in types with their progress, the filter cameras and the videos. */
class MainActivity : AdActivity<ActivityMainBinding>() {
    private val typeAdapter = CoupleTypeAdapter()

    override fun initView() {
        binding.topBar.setTitle(R.string.app_name)
        binding.rvTopic.setGridLayoutManager(3).adapter = Tab2Adapter().apply {
            setList(Tab2Entity.data)
            setOnItemClickListener { _, _, i -> DtActivity.start(mContext, data[i].title, i) }
        }
        binding.rvType.setLinearLayoutManager().adapter = typeAdapter.apply {
            setList(CoupleType.data)
            // The same type string is passed as both launch arguments.
            setOnItemClickListener { _, _, i -> CheckInActivity.launch(mContext, data[i].type, data[i].type) }
        }
        // Buttons follow the enum's declaration order with NONE left out, so the first child of
        // cameraEntries is the first other type.
        MagicFilterType.values().filter { it != MagicFilterType.NONE }.forEach { type ->
            binding.cameraEntries.addView(Button(this).apply {
                text = "${type.name}滤镜"
                // The title passed on is the button's own label, read when it is clicked.
                setOnClickListener { CameraActivity.launch(mContext, type, text.toString()) }
            })
        }
        binding.btnVideo.setOnClickListener { startActivity<MoreVideoActivity>() }
    }

    override fun onResume() {
        super.onResume()
        typeAdapter.notifyDataSetChanged()
    }
}
