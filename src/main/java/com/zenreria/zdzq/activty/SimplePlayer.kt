/*
 * Player screen: play stores the title and the address in the extras "title" and "url", and
 * initView reads them back to label the top bar and start the VideoView.
 */
package com.zenreria.zdzq.activty

import android.app.Activity
import app.view.setupTopBar
import com.zenreria.zdzq.ad.AdActivity
import com.zenreria.zdzq.databinding.ActivitySimplePlayerBinding
import org.jetbrains.anko.startActivity

/** Shows a video's title and plays it from its address. */
class SimplePlayer : AdActivity<ActivitySimplePlayerBinding>() {
    companion object {
        fun play(activity: Activity, title: String, url: String) {
            activity.startActivity<SimplePlayer>("title" to title, "url" to url)
        }
    }

    override fun initView() {
        binding.topBar.setupTopBar(intent.getStringExtra("title").toString()) { finish() }
        binding.videoView.setVideoPath(intent.getStringExtra("url"))
        // start may come before the video is prepared; VideoView then begins playback once it is.
        binding.videoView.start()
    }
}
