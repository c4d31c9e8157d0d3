/*
 * Full-screen, non-cancellable dialog that asks the user to confirm closing their account.
 * onCreate runs the base setup, sets the layout, then applies its own window attributes, wires the
 * buttons and pads the content for the status bar. Confirming starts the log-off request through a
 * view model and watches its result. On success it clears stored values and opens
 * TipLogOffActivity; on failure it shows a toast. matcherTitle tints every regex match of a
 * keyword inside the title.
 */
package com.peltenia.ptphoto.ui.widget.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.annotation.ColorInt
import com.blankj.utilcode.util.ToastUtils
import com.hjq.shape.view.ShapeTextView
import com.xzy.gjcxfwzs.R
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.YoYoApplication
import com.peltenia.ptphoto.app.util.ClickUtils
import com.peltenia.ptphoto.app.util.KeyValueStore
import com.peltenia.ptphoto.app.util.SoundPlayer
import com.peltenia.ptphoto.app.util.ValueCache
import com.peltenia.ptphoto.ui.activity.TipLogOffActivity
import com.peltenia.ptphoto.viewmodel.request.RequestLoginViewModel
import java.util.regex.Pattern

class AccountLogOffDialog(context: Context) : BaseDialog(context, R.style.BaseDialog) {


    @SuppressLint("ResourceAsColor")
    private fun initAttr() {
        // The two window setup methods are private, so this one does not replace BaseDialog's;
        // both run, the base one first, inside super.onCreate.
        val window = window!!
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        setCancelable(false) //设置点击灰色区域不消失
        setCanceledOnTouchOutside(false)
        val attributes = window.attributes

        attributes.width = WindowManager.LayoutParams.MATCH_PARENT
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT
        window.attributes = attributes
    }

    private fun initView() {
        val tv_cancel = findViewById<ShapeTextView>(R.id.tv_cancel)
        val tv_logoff = findViewById<TextView>(R.id.tv_logoff)
        val tv_title = findViewById<TextView>(R.id.tv_content)
        // The title text and the keyword to colour come from decoded strings, and the colour is
        // passed as a packed int.
        tv_title.text = matcherTitle(
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""), -0x10c8b7
        )
        tv_cancel.setOnClickListener {
            SoundPlayer.playSound(4)
            dismiss()
        }
        tv_logoff.setOnClickListener {
            // A second tap reported as a fast click within 1000 ms returns early, so the request
            // is not sent twice.
            if (ClickUtils.isFastClick(1000)) {
                return@setOnClickListener
            }
            SoundPlayer.playSound(4)
            ToastUtils.showShort(StringDecoder.decode("", ""))


            // The view model is made on first use and kept in the field below for later taps.
            if (requestLoginViewModel == null) {
                requestLoginViewModel = RequestLoginViewModel();
            }
            // Watches the returned result; true means the account was closed and false shows the
            // failure toast.
            requestLoginViewModel?.logOff()?.observeForever { success ->
                if (success) {
                    // The stores are cleared before the next screen opens, and any error in these
                    // steps is caught and dropped, so the dialog itself stays open.
                    try {
                        KeyValueStore.clearAll()
                        ValueCache.clearCachedValues()
                        val intent = Intent(YoYoApplication.getInstance().applicationContext, TipLogOffActivity::class.java)
                        // The activity is started from the application context, which is not an
                        // Activity, so Android requires NEW_TASK.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        YoYoApplication.getInstance().applicationContext.startActivity(intent)
                    } catch (e: Throwable) {
                    }
                }else{
                    ToastUtils.showShort(StringDecoder.decode("", ""))
                }
            }


        }

    }


    private fun smoothScreen() {
        // Only above API 21: pads the content view's top by a dimension resource looked up by name
        // and lets the window lay out behind the screen edges.
        if (Build.VERSION.SDK_INT > 21) {
            val view = findViewById<View>(android.R.id.content)
            val decorView = view as ViewGroup
            val identifier = context.resources.getIdentifier(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", "")
            )
            decorView.setPadding(0, context.resources.getDimensionPixelSize(identifier), 0, 0)
            window!!.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
            window!!.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        }
    }
    
    private var requestLoginViewModel: RequestLoginViewModel? = null


    /**
     * Returns a copy of title with every regex match of keyword coloured, e.g. title "abcab" and
     * keyword "ab" gives spans [0,2) and [3,5). An empty or null keyword returns the text
     * unstyled. An invalid pattern is caught and the text is returned without spans.
     */
    fun matcherTitle(
        title: CharSequence?,
        keyword: String?,
        @ColorInt color: Int
    ): SpannableString {
        val spannableString = SpannableString(title)
        if (!TextUtils.isEmpty(keyword)) {
            try {
                val pattern = Pattern.compile(keyword)
                val matcher = pattern.matcher(spannableString)
                while (matcher.find()) {
                    val startPos = matcher.start()
                    val endPos = matcher.end()
                    spannableString.setSpan(
                        ForegroundColorSpan(color),
                        startPos,
                        endPos,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            } catch (e: Exception) {
            }
        }
        return spannableString
    }

    /**
     * The order matters: views must be inflated by setContentView before initView can look them
     * up.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_login_off)
        initAttr()
        initView()
        smoothScreen()
    }


}
