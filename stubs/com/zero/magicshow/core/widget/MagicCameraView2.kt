// Stand-in for the magicshow camera library (not served here): a plain view in place of the camera
// device and its renderer, and the focus marker view. A photo is a blank bitmap of the preview's size.
package com.zero.magicshow.core.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.util.AttributeSet
import android.view.SurfaceView
import android.view.View
import com.zero.magicshow.core.filter.utils.MagicFilterType

class MagicCameraView2(context: Context) : SurfaceView(context) {
    var isBackCamera = true
        private set
    var filter = MagicFilterType.NONE
        private set
    private var takePhotoListener: ((Bitmap) -> Unit)? = null
    val cameraEngine2: CameraEngine2? = CameraEngine2()

    /** The stand-in draws no preview, so the ratio is not used. */
    fun setRatio(ratio: Float) {}

    fun setIsBackCamera(back: Boolean) { isBackCamera = back }

    /** Switches between the back and the front camera. */
    fun switchCamera() { isBackCamera = !isBackCamera }

    fun setFilter(type: MagicFilterType) { filter = type }

    fun setTakePhotoListener(listener: (Bitmap) -> Unit) { takePhotoListener = listener }

    inner class CameraEngine2 {
        /** Takes a photo and hands it to the take-photo listener. */
        fun takePhoto() {
            val photo = Bitmap.createBitmap(width.takeIf { it > 0 } ?: 480, height.takeIf { it > 0 } ?: 640, Bitmap.Config.ARGB_8888)
            photo.eraseColor(Color.GRAY)
            takePhotoListener?.invoke(photo)
        }

        /** Focuses on (x, y) of a w×h area, then calls done. */
        fun focusOnPoint(w: Int, h: Int, x: Float, y: Float, done: () -> Unit) { post(done) }
    }
}

class FocusView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    /** Shows itself centred on (x, y). */
    fun showFocus(x: Float, y: Float) {
        this.x = x - width / 2f
        this.y = y - height / 2f
        visibility = VISIBLE
    }

    fun hideFocus() { visibility = INVISIBLE }
}
