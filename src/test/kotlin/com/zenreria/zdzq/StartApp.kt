/*
 * Smoke check that the launcher activity declared in the manifest can be built from its launch
 * intent and laid out, with every text it shows written to standard output by a depth-first walk.
 */
package com.zenreria.zdzq

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.qmuiteam.qmui.qqface.QMUIQQFaceView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Starts the app's launcher activity in Robolectric and prints the home screen's texts. Asserts nothing. */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // The !! fails when the manifest declares no launcher activity.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val home = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
        show(home.window.decorView)
    }

    private fun show(view: View) {
        if (view is TextView) println(view.text)
        // A separate check, so that text held by a QMUIQQFaceView is printed as well.
        if (view is QMUIQQFaceView) println(view.text)
        if (view is ViewGroup) (0 until view.childCount).forEach { show(view.getChildAt(it)) }
    }
}
