/*
 * Shows a live camera preview with tap-to-focus, a filter toggle and a shutter button, and saves
 * the captured photo. launch puts the filter type and a title into the intent. initView builds the
 * camera view and wires every control. The filter type comes back out of the intent whenever the
 * filter is turned on. isOpenFilter tracks the filter toggle and is read both by the toggle button
 * and by the delayed reapply in onResume. After a photo is taken the listener saves it to the app
 * image path and closes the screen.
 */
package com.zenreria.zdzq.activty

import android.annotation.SuppressLint
import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.widget.Toast
import app.view.PhotoSaver
import com.zenreria.zdzq.App
import com.zenreria.zdzq.ad.AdActivity
import com.zenreria.zdzq.databinding.ActivityCameraBinding
import com.tools.daily.app.R
import com.zero.magicshow.core.filter.utils.MagicFilterType
import com.zero.magicshow.core.widget.MagicCameraView2
import org.jetbrains.anko.startActivity

class CameraActivity : AdActivity<ActivityCameraBinding>() {
    companion object Launcher {
        val TYPE_KEY = "type"
        val TITLE_KEY = "title"

        fun launch(mContext: Context, type:MagicFilterType, title:String) {
            mContext.startActivity<CameraActivity>(
                TYPE_KEY to type,
                TITLE_KEY to title
            )
        }


    }
    private var mode = 1
    private lateinit var cameraView: MagicCameraView2
    private var isShow = false

    private var isOpenFilter = true
    private fun hideView(){
        mBinding.filterPanel.visibility = View.GONE
        mBinding.tvFilter.visibility = View.GONE
        mBinding.filterHint.visibility = View.GONE
        mBinding.ivFilter.visibility = View.GONE
    }
    @SuppressLint("ClickableViewAccessibility")
    private fun initCameraView(){
        cameraView = MagicCameraView2(this)
        mBinding.tvTitle.setText(intent.getStringExtra(TITLE_KEY))
        cameraView.setZOrderOnTop(false)
        // The preview ratio is height over width of the container. A 1080 by 1920 container gives
        // about 1.78.
        cameraView.setRatio(mBinding.cameraContainer.height.toFloat() / mBinding.cameraContainer.width)
        cameraView.setIsBackCamera(true)
        mBinding.cameraContainer.addView(cameraView)
        // A touch-down shows the focus ring at the touch point and asks the engine to focus there,
        // and the engine's callback hides the ring. The listener returns false, so the event is
        // not consumed. Nothing happens if cameraEngine2 is null.
        mBinding.cameraContainer.setOnTouchListener(View.OnTouchListener { v, event ->
            // 判断是否为按下操作。
            if (event.action == MotionEvent.ACTION_DOWN) {
                // 将点击了哪里显示出来。
                mBinding.focusView.showFocus(event.x, event.y)
                cameraView.cameraEngine2?.focusOnPoint(
                    mBinding.focusView.width,
                    mBinding.focusView.height,
                    event.x,
                    event.y
                ) { mBinding.focusView.hideFocus() }
            }
            false
        })
        mBinding.ivTakePhoto.setOnClickListener { v: View -> takePhoto() }
        mBinding.ivSwitch.setOnClickListener { v: View? -> cameraView.switchCamera() }
        mBinding.ivBack.setOnClickListener { finish() }

        // isShow is flipped after the branch runs, so the first tap shows the filter controls and
        // sets the bottom icon.
        mBinding.ivExpand.setOnClickListener {
            if (isShow) {
                mBinding.ivExpand.setImageResource(R.mipmap.ic_camera_top)
                hideView()
            } else {
                mBinding.ivExpand.setImageResource(R.mipmap.ic_camera_bottom)
                showView()
            }
            isShow=!isShow
        }
        // While the filter is on, a tap switches to MagicFilterType.NONE and sets the close icon
        // and the label "关闭". Otherwise it restores the intent's type and sets the label "开启". The
        // flag is flipped only after setFilter.
        mBinding.ivFilter.setOnClickListener { v ->
            val type:MagicFilterType = if (isOpenFilter) {
                mBinding.ivFilter.setImageResource(R.mipmap.ic_filter_close)
                mBinding.tvFilter.text="关闭"
                MagicFilterType.NONE
            } else {
                mBinding.ivFilter.setImageResource(R.mipmap.ic_filter_open)
                mBinding.tvFilter.text="开启"
                intent.getSerializableExtra(TYPE_KEY) as MagicFilterType
            }
            cameraView.setFilter(type)
            isOpenFilter = !isOpenFilter
        }
        // The photo callback switches to the UI thread before touching views. There it re-enables
        // the shutter, shows the saved toast, writes the bitmap through PhotoSaver and finishes
        // the activity.
        cameraView.setTakePhotoListener { imageBitmap ->
            runOnUiThread{
                mBinding.ivTakePhoto.isClickable=true
                Toast.makeText(this@CameraActivity,"拍照成功，已保存到相册",Toast.LENGTH_SHORT).show()
                PhotoSaver.saveBitmap(this@CameraActivity , imageBitmap, App.getInstance().imagePath)
                finish()
            }
        }
    }
    private fun showView(){
        mBinding.filterPanel.visibility = View.VISIBLE
        mBinding.tvFilter.visibility = View.VISIBLE
        mBinding.filterHint.visibility = View.VISIBLE
        mBinding.ivFilter.visibility = View.VISIBLE
    }
    private fun takePhoto() {
        cameraView.cameraEngine2?.takePhoto()
    }
    override fun initView() {
        initCameraView()
    }
    override fun onDestroy() {
        super.onDestroy()

    }

    override fun onResume() {
        super.onResume()
        // Runs 500 ms after every resume and reapplies the intent's filter while the toggle is on.
        mBinding.ivTakePhoto.postDelayed({
            // The cast expects the TYPE_KEY extra that launch sets.
            val type= intent.getSerializableExtra(TYPE_KEY) as MagicFilterType
            if (isOpenFilter) cameraView.setFilter(type)
        },500)
    }
}
