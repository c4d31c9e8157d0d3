// Stand-in for JetpackMvvm (me.hgj.jetpackmvvm, not served): click, json and screen helpers.
package me.hgj.jetpackmvvm.ext.util

import android.content.Context
import android.media.AudioManager
import android.view.View
import com.google.gson.Gson
import me.hgj.jetpackmvvm.ext.view.clickNoRepeat

fun setOnclick(vararg views: View?, onClick: (View) -> Unit) {
    views.forEach { it?.setOnClickListener(onClick) }
}

fun setOnclickNoRepeat(vararg views: View?, interval: Long = 500, onClick: (View) -> Unit) {
    views.forEach { it?.clickNoRepeat(interval, onClick) }
}

fun setOnclickNoTwoRepeat(vararg views: View?, interval: Long = 500, onClick: (View) -> Unit) =
    setOnclickNoRepeat(*views, interval = interval, onClick = onClick)

fun Any?.toJson(): String = Gson().toJson(this)

val Context.screenHeight: Int
    get() = resources.displayMetrics.heightPixels

fun Context.getAudioManager(): AudioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager

fun View.px2sp(px: Int): Int = (px / resources.displayMetrics.scaledDensity + 0.5f).toInt()
