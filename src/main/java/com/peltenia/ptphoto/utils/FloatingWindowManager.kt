/*
 * Reports whether an activity's window shares a token with other attached windows.
 * hasOtherFloatingWindows finds the decor view's index in Window.getViews(), reads the layout
 * params at that same index from Window.getLayoutParams(), and counts the params whose token
 * equals the decor token, equals that entry's token or is null.
 */
package com.peltenia.ptphoto.utils

import android.app.Activity
import android.os.IBinder
import app.activity.ActivityStackTracker

object FloatingWindowManager {

    private val lifecycle: ActivityStackTracker by lazy {
        ActivityStackTracker()
    }

    /**
     * 判断当前 Activity 是否还有其他依附的窗口（如悬浮窗、弹窗）
     * @return true: 存在其他窗口；false: 不存在其他窗口
     */
    fun hasOtherFloatingWindows(activity: Activity): Boolean {
        val decorView = activity.window.decorView
        val windowToken = decorView.windowToken
        val currentViewIndex = Window.getViews().toList().let {  windows ->
            windows.indexOfFirst {
                it == decorView
            }
        }

        val currentViewLayoutParams = Window.getLayoutParams()
        val currentViewLayoutParamsToken = currentViewLayoutParams[currentViewIndex].token

        val windowTokens: List<IBinder?> = currentViewLayoutParams.map {
            it.token
        }

        // 与当前窗口同 token、无 token 或与当前视图布局参数同 token 的窗口
        val seIndexedValues = windowTokens.filter {
            it == windowToken || it == null || it == currentViewLayoutParamsToken
        }

        // The current window's own entry normally counts once, so more than one match is needed;
        // e.g. tokens [A, null, B] with decor token A match A and null, giving 2 and true.
        return seIndexedValues.size > 1
    }
}
