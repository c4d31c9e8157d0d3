/*
 * Provides a FrameLayout that inflates layout_red_envelope_war into itself and exposes lambda
 * hooks that the host assigns. The rain and countdown Disposables and the CountDownTimer are
 * released when the view leaves the window. setGoldCoin sets the coin-count text through a per-id
 * view cache.
 */
package com.peltenia.ptphoto.ui.widget.rainingred

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.xzy.gjcxfwzs.R
import com.peltenia.ptphoto.StringDecoder
import io.reactivex.disposables.Disposable

class RedEnvelopeWarLayout(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {
    private var rainDisposable: Disposable? = null
    private var countdownDisposable: Disposable? = null
    private var countDownTimer: CountDownTimer? = null
    private val screenWidth = ScreenUtils.getScreenWidth()  // 屏幕宽度
    private val dp600Px = SizeUtils.dp2px(600f)
    var whetherToStart = false


    /**
     * The hooks default to no-op lambdas, so callers can invoke them without null checks.
     */
    var startBP = {}
    var closeBP = {}

    var mFinish = {}
    var mCountdown = {}
    var userClick = {}


    init {
        LayoutInflater.from(context).inflate(R.layout.layout_red_envelope_war, this)

    }

    /**
     * Releasing the handles here keeps timer callbacks from reaching a view that is no longer
     * attached.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        disposeCountdownDisposable()
        disposeRainDisposable()
        countDownTimer?.cancel()
    }

    /**
     * 销毁定时器
     */
    private fun disposeCountdownDisposable() {
        // The handle is nulled only when it was still live, so a handle that was already disposed
        // stays referenced.
        if (countdownDisposable != null && !countdownDisposable!!.isDisposed) {
            countdownDisposable?.dispose()
            countdownDisposable = null
        }
    }


    /** 销毁下雨的定时器 */
    private fun disposeRainDisposable() {
        if (rainDisposable != null && !rainDisposable!!.isDisposed) {
            rainDisposable?.dispose()
            rainDisposable = null
        }
    }

    /**
     * The cast throws if no view with this id exists.
     */
    fun setGoldCoin(string: String) {
        (findCachedView(com.peltenia.ptphoto.R.id.rain_gold_envelope_num) as TextView).text =
            " $string${StringDecoder.decode("", "")}"
    }

    var cachedViews = mutableMapOf<Int, View>()
    //通过调用此方法来关联缓存
    fun findCachedView(id: Int): View? {
        // Only views that are found get cached, so a missing id is looked up again on every call,
        // and entries are never removed.
        var view = cachedViews[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                cachedViews[id] = view
            }
        }
        return view
    }
}
