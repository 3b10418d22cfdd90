// The view bindings of the app's screens, in the form that view binding generates for each layout.
package com.zenreria.zdzq.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.VideoView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.zenreria.zdzq.R
import com.zero.magicshow.core.widget.FocusView

/**
 * Every binding here follows one pattern: the private constructor lets only inflate make one, and
 * the property initialisers resolve each view by id once, at construction. Each declared type has
 * to match the class the layout gives that id, because the assignment casts the lookup.
 */
class ActivityAdddkBinding private constructor(private val rootView: View) : ViewBinding {
    val topBar: QMUITopBarLayout = rootView.findViewById(R.id.topBar)
    val etTitle: EditText = rootView.findViewById(R.id.etTitle)
    val etRemark: EditText = rootView.findViewById(R.id.etRemark)
    val btnSave: Button = rootView.findViewById(R.id.btnSave)

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic fun inflate(inflater: LayoutInflater) = ActivityAdddkBinding(inflater.inflate(R.layout.activity_adddk, null, false))
    }
}

class ActivityCameraBinding private constructor(private val rootView: View) : ViewBinding {
    val cameraContainer: FrameLayout = rootView.findViewById(R.id.cameraContainer)
    /**
     * FocusView is created by inflation, so its (Context, AttributeSet) constructor is the one
     * that runs.
     */
    val focusView: FocusView = rootView.findViewById(R.id.focusView)
    val tvTitle: TextView = rootView.findViewById(R.id.tvTitle)
    val ivBack: Button = rootView.findViewById(R.id.ivBack)
    val ivTakePhoto: Button = rootView.findViewById(R.id.ivTakePhoto)
    val ivSwitch: Button = rootView.findViewById(R.id.ivSwitch)
    val ivExpand: ImageView = rootView.findViewById(R.id.ivExpand)
    val filterPanel: LinearLayout = rootView.findViewById(R.id.filterPanel)
    val filterHint: TextView = rootView.findViewById(R.id.filterHint)
    val tvFilter: TextView = rootView.findViewById(R.id.tvFilter)
    val ivFilter: ImageView = rootView.findViewById(R.id.ivFilter)

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic fun inflate(inflater: LayoutInflater) = ActivityCameraBinding(inflater.inflate(R.layout.activity_camera, null, false))
    }
}

class ActivityCheckInBinding private constructor(private val rootView: View) : ViewBinding {
    val topBar: QMUITopBarLayout = rootView.findViewById(R.id.topBar)
    /**
     * JobsTest expects this list to show an empty-list message when the board has no goals.
     */
    val recyclerView: RecyclerView = rootView.findViewById(R.id.recyclerView)

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic fun inflate(inflater: LayoutInflater) = ActivityCheckInBinding(inflater.inflate(R.layout.activity_check_in, null, false))
    }
}

class ActivityDtBinding private constructor(private val rootView: View) : ViewBinding {
    val topBar: QMUITopBarLayout = rootView.findViewById(R.id.topBar)
    val questionText: TextView = rootView.findViewById(R.id.questionText)
    val recyclerView: RecyclerView = rootView.findViewById(R.id.recyclerView)
    val adContainer: FrameLayout = rootView.findViewById(R.id.adContainer)
    val bannerView2: FrameLayout = rootView.findViewById(R.id.bannerView2)

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic fun inflate(inflater: LayoutInflater) = ActivityDtBinding(inflater.inflate(R.layout.activity_dt, null, false))
    }
}

class ActivityMainBinding private constructor(private val rootView: View) : ViewBinding {
    val topBar: QMUITopBarLayout = rootView.findViewById(R.id.topBar)
    /**
     * MainActivity gives rvTopic a three-column grid and rvType a linear list; neither layout
     * manager is set here.
     */
    val rvTopic: RecyclerView = rootView.findViewById(R.id.rvTopic)
    val rvType: RecyclerView = rootView.findViewById(R.id.rvType)
    /**
     * MainActivity appends one Button per non-NONE filter type at run time, after whatever the
     * layout already holds.
     */
    val cameraEntries: LinearLayout = rootView.findViewById(R.id.cameraEntries)
    val btnVideo: Button = rootView.findViewById(R.id.btnVideo)

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic fun inflate(inflater: LayoutInflater) = ActivityMainBinding(inflater.inflate(R.layout.activity_main, null, false))
    }
}

class ActivityMoreVideoBinding private constructor(private val rootView: View) : ViewBinding {
    val topBar: QMUITopBarLayout = rootView.findViewById(R.id.topBar)
    /**
     * JobsTest expects a GridLayoutManager with three spans on this list.
     */
    val rv: RecyclerView = rootView.findViewById(R.id.rv)

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic fun inflate(inflater: LayoutInflater) = ActivityMoreVideoBinding(inflater.inflate(R.layout.activity_more_video, null, false))
    }
}

class ActivitySimplePlayerBinding private constructor(private val rootView: View) : ViewBinding {
    val topBar: QMUITopBarLayout = rootView.findViewById(R.id.topBar)
    /**
     * SimplePlayer hands the url extra straight to this view's setVideoPath and starts it.
     */
    val videoView: VideoView = rootView.findViewById(R.id.videoView)

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic fun inflate(inflater: LayoutInflater) = ActivitySimplePlayerBinding(inflater.inflate(R.layout.activity_simple_player, null, false))
    }
}
