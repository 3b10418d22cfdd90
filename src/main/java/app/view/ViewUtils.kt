/*
 * Helpers for views: a click listener that drops repeat taps inside a time window, RecyclerView
 * layout-manager setters that return the view for chaining, and a QMUI top bar setup that sets the
 * title and wires the back button.
 */
package app.view

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.qmuiteam.qmui.widget.QMUITopBarLayout

/**
 * 防抖点击扩展，防止500ms内重复点击
 */
private var lastClickTime = 0L
/**
 * lastClickTime is one top-level value shared by every view that uses this listener, so with the
 * default 500 ms a tap at 300 ms on any view is dropped.
 */
fun View.setDebouncedClickListener(time: Long = 500, action: (View) -> Unit) {
    setOnClickListener { v ->
        val currentTime = System.currentTimeMillis()
        if (lastClickTime != 0L && currentTime - lastClickTime < time) return@setOnClickListener
        lastClickTime = currentTime
        action.invoke(v)
    }
}

fun RecyclerView.setGridLayoutManager(spanCount: Int): RecyclerView {
    layoutManager = GridLayoutManager(context, spanCount)
    return this
}

fun RecyclerView.setLinearLayoutManager(): RecyclerView {
    layoutManager = LinearLayoutManager(context)
    return this
}

fun QMUITopBarLayout.setupTopBar(title: String, onBack: (QMUITopBarLayout) -> Unit):QMUITopBarLayout {
    setTitle(title)
    addLeftBackImageButton().setOnClickListener { onBack(this) }
    return this
}
