/*
 * Offers a VIP purchase in a full-screen dialog that cannot be cancelled by the back button or an
 * outside tap. It shows the price and title from payConfig, a clickable agreement line and a
 * countdown of 8 to 10 minutes. It also sends TDAnalytics events when it is shown, closed or the
 * purchase is tapped. The close and purchase taps notify VipDialogCallback and then dismiss.
 * VipCountDownTimer writes into tv_count_down once a second, so that view is looked up before the
 * timer is started.
 */
package com.peltenia.ptphoto.ui.widget.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.SpanUtils
import com.hjq.shape.view.ShapeTextView
import com.xzy.gjcxfwzs.R
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.data.model.bean.VipPriceConfigItemBean
import com.peltenia.ptphoto.utils.AppConfig
import kotlin.random.Random
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat
import org.json.JSONObject

class OpenVipNewPeopleDialog(
    context: Context,
    openSource: String,
    payConfig: VipPriceConfigItemBean.PayVipConfigVOBean,
    callBack: VipDialogCallback
) : BaseDialog(context, R.style.BaseDialog) {
    /**
     * This is a val assigned in the init block at the end of the class, which runs after the
     * property initializers declared above it.
     */
    private val mCallBack: VipDialogCallback
    var openSource: String
    var payConfig: VipPriceConfigItemBean.PayVipConfigVOBean

    /**
     * This is set only by countDownTimer(time) and keeps the running timer reachable from the
     * dialog.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * The time is in milliseconds, and ticks come every second until it runs out.
     */
    private fun countDownTimer(time: Long) {
        countDownTimer = VipCountDownTimer(time, this)
        countDownTimer?.start()
    }

    @SuppressLint("ResourceAsColor")
    private fun initAttr() {
        window!!.run {
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
            setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
            // With both turned off, only the close icon or the purchase button dismisses the
            // dialog.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            attributes = attributes.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.MATCH_PARENT
            }
            if(Build.VERSION.SDK_INT>21) {
                addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
                addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
            }
        }
    }
    private fun initViewAndData() {
        val ivClose: ImageView = findViewById(R.id.dialog_close)
        // This is assigned first so the timer has a view to update once it starts later in this
        // method.
        tv_count_down = findViewById(R.id.tv_count_down)
        val tvPrice: ShapeTextView = findViewById(R.id.tv_price)
        val tvOpenVip: TextView = findViewById(R.id.btn_open_vip)
        val tvVipTitle: TextView = findViewById(R.id.tv_vip_title)
        val checkBoxView: CheckBox = findViewById(R.id.check_agree)
        val tvRuleContent: TextView = findViewById(R.id.tv_rule_content)

        // The close event includes openSource before onClose is called and the dialog dismissed.
        setOnclickNoRepeat(ivClose) {
            val eventConfig = JSONObject()
            eventConfig.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            eventConfig.put(StringDecoder.decode("", ""), openSource)
            eventConfig.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            cn.thinkingdata.analytics.TDAnalytics.track(StringDecoder.decode("", ""), eventConfig)
            mCallBack.onClose()
            dismiss()
        }

        // payConfig has a non-null type, so this block always runs and shows preferentialPrice as
        // text.
        payConfig?.run {
            tvPrice.text = preferentialPrice.toString()
            tvVipTitle.text = cardTitle
        }
        // The purchase tap logs its event, passes the current payConfig to onConfirmPay and then
        // dismisses.
        setOnclickNoRepeat(tvOpenVip) {
            if (AppConfig.isAdAllowed()) {
            }else{
            }
            val eventConfig = JSONObject()
            eventConfig.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            eventConfig.put(StringDecoder.decode("", ""), openSource)
            eventConfig.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            cn.thinkingdata.analytics.TDAnalytics.track(StringDecoder.decode("", ""), eventConfig)

            mCallBack.onConfirmPay(payConfig)
            dismiss()
        }

        // Renewal amount and unit texts are evaluated but not shown
        payConfig?.alipayAutoRenewAmount!!
        StringDecoder.decode("", "")
        // Unit codes 1, 2 and 3 each pick a different decoded string, and any other code picks
        // none.
        if (payConfig?.alipayAutoRenewTimeUnit == 1) {
            StringDecoder.decode("", "")
        } else if (payConfig?.alipayAutoRenewTimeUnit == 2) {
            StringDecoder.decode("", "")
        } else if (payConfig?.alipayAutoRenewTimeUnit == 3) {
            StringDecoder.decode("", "")
        }
        checkBoxView.visibility = View.GONE
        // A ClickableSpan only receives taps when the TextView has a LinkMovementMethod.
        tvRuleContent.movementMethod = LinkMovementMethod.getInstance()
        // SpanUtils applies setClickSpan to the segment just appended, so only the second piece of
        // text is tappable.
        tvRuleContent.text = SpanUtils()
            .append(StringDecoder.decode("", ""))
            .append(StringDecoder.decode("", ""))
            .setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    mCallBack.onAgreementClick()
                }

                // The link colour is chosen by AppConfig.useAlternateColor each time the span is
                // drawn.
                override fun updateDrawState(ds: TextPaint) {
                    ds.color =
                        if (AppConfig.useAlternateColor()) {
                            Color.parseColor(StringDecoder.decode("", ""))
                        }else{
                            Color.parseColor(StringDecoder.decode("", ""))
                        }
                }
            })
            .create()


        // The range is inclusive, so the value is 8, 9 or 10. For example, 9 gives 9*60*1000 =
        // 540000 ms.
        val minutes: Long = (8..10).random(Random).toLong()
        countDownTimer(minutes*60*1000)

        // The show event is logged with openSource once the views are wired.
        val eventConfig = JSONObject()
        eventConfig.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
        eventConfig.put(StringDecoder.decode("", ""), openSource)
        cn.thinkingdata.analytics.TDAnalytics.track(StringDecoder.decode("", ""), eventConfig)
    }
    /**
     * This is internal so that VipCountDownTimer can write to it, and it stays null until
     * initViewAndData runs.
     */
    internal var tv_count_down: ShapeTextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_open_vip_new_people)
        initAttr()
        initViewAndData()
    }

    override fun show() {
        super.show()
    }

    interface VipDialogCallback {
        fun onClose()
        fun onConfirmPay(payConfig: VipPriceConfigItemBean.PayVipConfigVOBean)
        fun onAgreementClick()
    }

    /**
     * This copies the constructor arguments into the fields declared at the top of the class.
     */
    init {
        this.openSource = openSource
        this.payConfig = payConfig
        mCallBack = callBack
    }
}
