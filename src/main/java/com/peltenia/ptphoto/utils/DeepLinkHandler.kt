/*
 * Routes incoming deep-link URIs to app screens. handleDeepLink logs the URI, records a launch
 * time in AppConfig when a query flag matches, then dispatches on the URI path. Only the main
 * route opens anything: SplashActivity or MainActivity, with a count and a position read from the
 * query. The pendingLaunch flag persists across calls, so only the first link that opens a screen
 * can take the splash route.
 */
package com.peltenia.ptphoto.utils

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import com.blankj.utilcode.util.LogUtils
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.YoYoApplication
import com.peltenia.ptphoto.ui.activity.MainActivity
import com.peltenia.ptphoto.ui.activity.SplashActivity
import kotlin.math.abs

object DeepLinkHandler {
    val countParam: String = StringDecoder.decode("", "")

    val positionParam: String = StringDecoder.decode("", "")

    val extraKey1: String = StringDecoder.decode("", "")

    val extraKey2: String = StringDecoder.decode("", "")

    val extraKey3: String = StringDecoder.decode("", "")

    val extraKey4: String = StringDecoder.decode("", "")
    private val logTag = StringDecoder.decode("", "") // DeepLink日志标签
    private var cachedPackageName: String? = null // 缓存包名
    /**
     * Starts true and is cleared by the first main-route link with a positive count, whichever
     * activity that link opens.
     */
    private var pendingLaunch: Boolean = true // 首次调起标记

    fun handleDeepLink(
        context: Context?,
        uri: Uri?
    ) { // 处理深度链接
        LogUtils.i(logTag, StringDecoder.decode("", "") + uri) // 日志输出
        if (uri == null || context == null) return // 空参数保护
        if (TextUtils.isEmpty(cachedPackageName)) { // 缓存包名
            cachedPackageName = context.packageName
        }
        val queryValue = uri.getQueryParameter(StringDecoder.decode("", ""))
        LogUtils.i(logTag, StringDecoder.decode("", "") + queryValue)
        // The constant is on the left, so a missing query value is null and simply fails to match.
        if (StringDecoder.decode("", "") == queryValue) { // 匹配时记录当前时间
            AppConfig.setLastLaunchTime(System.currentTimeMillis())
        }
        val pathSegment = uri.path // 取路径
        // A null or empty path stops here, after any launch-time stamp has already been saved.
        if (TextUtils.isEmpty(pathSegment)) return
        when (pathSegment) { // 按路径分发
            mainRoutePath -> {
                // A missing, non-numeric or non-positive count opens nothing. For example, count=5
                // with no position launches with position 0.
                val count = uri.getQueryParameter(countParam)?.toIntOrNull() ?: 0
                if (count > 0) {
                    val position = uri.getQueryParameter(positionParam)?.toIntOrNull() ?: 0
                    // abs makes the window symmetric, so a start time slightly ahead of the
                    // current clock still counts as a fresh start.
                    val elapsed = abs(System.currentTimeMillis() - YoYoApplication.getInstance().mAppStartTime)
                    // For example, on the first link an elapsed time of 1200 goes through the
                    // splash screen, while 3500 goes straight to MainActivity.
                    if (pendingLaunch && elapsed < 3000) { // 应用刚启动时经启动页打开
                        pendingLaunch = false
                        SplashActivity.launch(context, 2, count, position)
                    } else {
                        MainActivity.launch(context, count, position)
                        pendingLaunch = false
                    }
                }
            }
            secondRoutePath, thirdRoutePath -> {
                // 这些路径无需处理
            }
        }
    }

    private val mainRoutePath = StringDecoder.decode("", "") // 主路由路径

    private val secondRoutePath = StringDecoder.decode("", "") // 次路由路径

    private val thirdRoutePath = StringDecoder.decode("", "") // 第三路由路径
}
