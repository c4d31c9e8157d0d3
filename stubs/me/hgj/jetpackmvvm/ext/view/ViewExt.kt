// Stand-in for JetpackMvvm (me.hgj.jetpackmvvm, not served): view visibility and click helpers.
package me.hgj.jetpackmvvm.ext.view

import android.view.View
import androidx.fragment.app.Fragment

fun View.gone() { visibility = View.GONE }

fun View.visible() { visibility = View.VISIBLE }

fun View.invisible() { visibility = View.INVISIBLE }

fun View.visibleOrGone(flag: Boolean) { visibility = if (flag) View.VISIBLE else View.GONE }

/** Ignores a click that comes less than [interval] ms after the last one this view took. */
fun View.clickNoRepeat(interval: Long = 500, action: (View) -> Unit) {
    var lastClickTime = 0L
    setOnClickListener {
        val now = System.currentTimeMillis()
        if (lastClickTime != 0L && now - lastClickTime < interval) return@setOnClickListener
        lastClickTime = now
        action(it)
    }
}

fun Fragment.isFragmentAlive(): Boolean = isAdded && !isRemoving && !isDetached && activity != null
