/*
 * Builds and shows a one-step highlight guide over a single view. showFirstGuide configures a
 * GuideBuilder with the layout, mask, padding and callbacks, then adds it to an EasyGuideLayer
 * created from the activity, which dismisses on outside taps and is shown last. Every callback
 * forwards to the optional GuideHandler, so a null handler still shows the guide but is told
 * nothing.
 */
package com.peltenia.ptphoto.utils

import android.app.Activity
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.view.View
import com.blankj.utilcode.util.LogUtils
import com.hyy.highlightpro.util.dp
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.ui.widget.EasyGuideLayer
import com.peltenia.ptphoto.ui.widget.GuideBuilder

/**
 * - 创建新手导航
 */
object GuideUtils {
    @JvmField
    val TAG = StringDecoder.decode("", "")

    /**
     * - 新手导航初次回调
     */
    interface GuideHandler {
        // Each method receives the GuideHighlight the layer reports; only the click callback also
        // gets the tapped view.
        fun onHighlightClick(view: View, highlight: EasyGuideLayer.GuideHighlight)
        fun onGuideShown(highlight: EasyGuideLayer.GuideHighlight)
        fun onGuideDismissed(highlight: EasyGuideLayer.GuideHighlight)
    }

    /**
     * 提示新用户
     * @param layout 引导布局文件
     * @param widgetView 引导的高亮控件
     * @param easyGuideHandler 回调
     */
    fun showFirstGuide(activity: Activity, layout: Int, widgetView: View, easyGuideHandler: GuideHandler?) {
        // The draw callback paints the highlight as a rounded rectangle with 16 dp radii on both
        // axes, drawn on a copy of the supplied rect.
        val item: GuideBuilder = GuideBuilder
            .create(widgetView) // 传入高亮控件View
            .setLayoutRes(layout) // 传入引导布局文件
            .setMaskColor(48)
            .setPadding(0) // 高亮控件周围的间距
            .setViewCallback { v: View, highlight: EasyGuideLayer.GuideHighlight ->// 点击控件之后的回调
                // 安全的调用回调
                easyGuideHandler?.onHighlightClick(v, highlight)
            }
            .setDrawCallback { canvas: Canvas, r: RectF, p: Paint ->// 参数一Canvas，参数二高亮控件的Rect，参数三画笔
                canvas.drawRoundRect(RectF(r), 16f.dp,
                        16f.dp, p
                )
            }
            .setShowCallback {// EasyGuideLayer 显示回调
                // The handler is notified before logging, and a null handler skips only the
                // notification, not the log line.
                easyGuideHandler?.onGuideShown(it)
                LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            }
            .setDismissCallback{// EasyGuideLayer 隐藏回调
                easyGuideHandler?.onGuideDismissed(it)
                LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            }
        val layer = EasyGuideLayer.with(activity)
        layer.dismissOnClickOutside()
            .setBackgroundColor(Color.parseColor(StringDecoder.decode("", "")))// 遮罩的颜色
            .addItem(item) // GuideBuilder对象
            .show()
    }
}
