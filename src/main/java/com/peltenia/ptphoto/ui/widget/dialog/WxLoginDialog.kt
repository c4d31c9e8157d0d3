/*
 * Shows a full-screen login dialog that cannot be cancelled. It offers two login buttons, an
 * agreement checkbox, two agreement links, and either a PAG animation or a scrolling barrage.
 * onCreate runs initAttr for the window, then initView to wire the views. It then picks the PAG
 * animation (flag one on and RTA type 1 or 2) or the barrage built by initBarrageView. A login
 * click fires LoginCallback at once only when hasChecked is true. Otherwise it opens a
 * LoginPermissionDialog whose grant ticks the box first. show and dismiss switch the application's
 * homePress between login_dialog and splash.
 */
package com.peltenia.ptphoto.ui.widget.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.animation.ScaleAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.hjq.shape.layout.ShapeRelativeLayout
import com.hjq.shape.view.ShapeImageView
import com.xzy.gjcxfwzs.R
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.YoYoApplication
import com.peltenia.ptphoto.app.util.AppChannelHelper
import com.peltenia.ptphoto.app.util.ClickUtils
import com.peltenia.ptphoto.app.util.KeyValueStore
import com.peltenia.ptphoto.app.util.SoundPlayer
import com.peltenia.ptphoto.app.util.TextFormatUtils
import com.peltenia.ptphoto.data.model.bean.BarrageViewBean
import com.peltenia.ptphoto.ui.activity.WebActivity
import com.peltenia.ptphoto.ui.widget.BarrageView
import com.peltenia.ptphoto.ui.widget.CircleTransform
import com.peltenia.ptphoto.utils.AnalyticsUtil
import com.peltenia.ptphoto.utils.AppConfig
import com.peltenia.ptphoto.utils.StringConstants
import com.peltenia.ptphoto.utils.HomePress
import com.peltenia.ptphoto.utils.RxTimers

import java.util.ArrayList
import java.util.Collections
import java.util.HashMap

import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat

import net.lucode.hackware.magicindicator.buildins.UIUtil

import org.libpag.PAGFile
import org.libpag.PAGView

/**
 * The constructor casts the context to Activity, so it must be given an Activity context or
 * construction throws ClassCastException. mActivity is later used to open the permission dialog
 * and to start WebActivity.
 */
class WxLoginDialog(context: Context, private val mCallBack: LoginCallback) :
    BaseDialog(context, R.style.BaseDialog) {

    /**
     * Log tag used by onCreate and by the exception branch of show.
     */
    private val TAG: String = StringDecoder.decode("", "")
    private val mActivity: Activity = context as Activity
    /**
     * Agreement state; it starts false, so the first login click always goes through
     * LoginPermissionDialog. Only changeCheck flips it, and the checkbox image is kept in step.
     */
    private var hasChecked = false
    private val reports: MutableMap<String, String> = HashMap()
    /**
     * These three views are null until initView runs, so every later access uses safe calls.
     */
    private var mFlAlipayLoginBtn: FrameLayout? = null
    private var mIvAmount: ImageView? = null
    private var mPagView: PAGView? = null

    /**
     * Each method is called only after the agreement is accepted, either because the box was
     * already ticked or because the permission dialog was granted.
     */
    interface LoginCallback {
        fun onWechatLogin()
        fun onAlipayLogin()
    }


    /**
     * Looks up the views, sets when each login button appears, attaches click handlers, and builds
     * the agreement link text. It must run after setContentView, and it must run before the
     * barrage or PAG setup in onCreate, which need the fields it fills.
     */
    private fun initView() {
        val rl_wx_login_btn = findViewById<ShapeRelativeLayout>(R.id.rl_wx_login_btn)
        mIvAmount = findViewById(R.id.iv_amount)


        val iv_close = findViewById<ImageView>(R.id.iv_close)
        // Closing records an analytics event and plays sound 4 before dismissing. In this class it
        // is the only place that calls dismiss, because the dialog is not cancellable.
        setOnclickNoRepeat(iv_close) {
            AnalyticsUtil.trackEvent(StringConstants.LOGIN_DIALOG_CLOSE_CLICKED)
            SoundPlayer.playSound(4)
            dismiss()
        }
        mFlAlipayLoginBtn = findViewById<FrameLayout>(R.id.fl_alipay_login_btn)
        // A positive stored value together with flag one delays the first button by that many
        // seconds. For example, a stored 3 becomes a 3000 ms timer. Otherwise the else branch
        // hides the button at once.
        if(KeyValueStore.getInt(StringDecoder.decode("", "")) > 0 && AppChannelHelper.isFlagOneEnabled()){
            RxTimers.timer(KeyValueStore.getInt(StringDecoder.decode("", "")) * 1000L)
                .subscribe {
                    rl_wx_login_btn.visibility = View.GONE
                    // The pivot is the view's centre in its own pixels. For a 300×120 button that
                    // is (150, 60), so the view grows out from its middle over 500 ms.
                    val scale = ScaleAnimation(0f, 1f, 0f, 1f, (rl_wx_login_btn.width / 2).toFloat(), (rl_wx_login_btn.height / 2).toFloat())
                    scale.duration = 500
                    rl_wx_login_btn.startAnimation(scale)

                }
        }else{
            rl_wx_login_btn.visibility = View.GONE
        }

        // The second button uses the same stored delay. With flag one on and a delay of 0 or less,
        // or with flag one off, it becomes visible immediately. With a positive delay it appears
        // after the timer and scales in from its centre.
        if (AppChannelHelper.isFlagOneEnabled()){
            if (KeyValueStore.getInt(StringDecoder.decode("", "")) <= 0){
                mFlAlipayLoginBtn?.visibility = (View.VISIBLE)
            }else{
                RxTimers.timer(KeyValueStore.getInt(StringDecoder.decode("", "")) * 1000L)
                    .subscribe {
                        mFlAlipayLoginBtn?.let { button ->
                            button.visibility = (View.VISIBLE)

                            // 创建一个缩放动画
                            val scale = ScaleAnimation(
                                0f, 1f, // 从原始大小的0%到100%
                                0f, 1f, // 从原始大小的0%到100%
                                (button.width / 2).toFloat(), (button.height / 2).toFloat() // 缩放中心点在按钮中央
                            )

                            // 设置动画的持续时间
                            scale.duration = 500 // 动画持续500毫秒

                            // 开始播放动画
                            button.startAnimation(scale)
                        }
                    }
            }
        }else{
            mFlAlipayLoginBtn?.visibility = (View.VISIBLE)
        }

        val img_login = findViewById<ImageView>(R.id.img_login)
        // The first login button sends its click through three guards in order: the fast-click
        // check, the installed-app check, and the agreement state.
        setOnclickNoRepeat(rl_wx_login_btn) {

            // A second 500 ms debounce runs on top of setOnclickNoRepeat. An early return skips
            // the analytics event and the sound.
            if (ClickUtils.isFastClick(500)) return@setOnclickNoRepeat
            AnalyticsUtil.trackEvent(StringConstants.LOGIN_DIALOG_WECHAT_LOGIN)
            // The package to check comes from StringDecoder. If it is missing, the code shows a
            // toast and returns before the sound, and no callback fires.
            if (AppUtils.isAppInstalled(StringDecoder.decode("", ""))) {
                if (hasChecked) {
                    mCallBack.onWechatLogin()
                } else {
                    // On grant, changeCheck runs before the callback, so hasChecked is already
                    // true on the next click. The permission dialog is never shown again while the
                    // box stays ticked.
                    LoginPermissionDialog(mActivity, object : LoginPermissionDialog.PermissionCallback {
                        override fun onPermissionGranted() {
                            changeCheck(img_login)
                            mCallBack.onWechatLogin()
                        }
                    }).show()
                }
            } else {
                ToastUtils.showShort(R.string.not_install_wechat_tips)
                return@setOnclickNoRepeat
            }
            // The sound plays whether the callback fired directly or the permission dialog was
            // opened.
            SoundPlayer.playSound(4)
        }

        // This mirrors the first button but calls onAlipayLogin and shows a different
        // not-installed toast. The PAG view's click listener in onCreate also lands here.
        setOnclickNoRepeat(mFlAlipayLoginBtn) {

            if (ClickUtils.isFastClick(500)) return@setOnclickNoRepeat
            AnalyticsUtil.trackEvent(StringConstants.LOGIN_DIALOG_ALIPAY_LOGIN)
            if (AppUtils.isAppInstalled(StringDecoder.decode("", ""))) {
                if (hasChecked) {
                    mCallBack.onAlipayLogin()
                } else {
                    LoginPermissionDialog(mActivity, object : LoginPermissionDialog.PermissionCallback {
                        override fun onPermissionGranted() {
                            changeCheck(img_login)
                            mCallBack.onAlipayLogin()
                        }
                    }).show()
                }
            } else {
                ToastUtils.showShort(R.string.not_install_alipay_tips)
                return@setOnclickNoRepeat
            }
            SoundPlayer.playSound(4)
        }

        // Tapping the checkbox image toggles agreement without starting a login.
        setOnclickNoRepeat(img_login) {
            changeCheck(img_login)
            SoundPlayer.playSound(4)
        }

        val tv_check_agree_copy = findViewById<TextView>(R.id.tv_check_agree_copy)
        // LinkMovementMethod is needed for ClickableSpan clicks to reach onClick. The transparent
        // highlight hides the tap background on the linked text.
        tv_check_agree_copy.movementMethod = LinkMovementMethod.getInstance()
        tv_check_agree_copy.highlightColor = Color.TRANSPARENT
        // In SpanUtils, each setClickSpan applies to the segment appended just before it. So the
        // text is two plain-plus-link pairs, and each link opens WebActivity with its own two
        // extras.
        tv_check_agree_copy.text = SpanUtils()
            .append(StringDecoder.decode("", "")).append(StringDecoder.decode("", ""))
            .setClickSpan(object : ClickableSpan() {
                override fun onClick(view: View) {
                    LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                    SoundPlayer.playSound(4)
                    val intent = Intent(mActivity, WebActivity::class.java)
                    intent.putExtra(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                    intent.putExtra(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                    mActivity.startActivity(intent)
                }

                // super is not called, so ClickableSpan's default link colour and underline are
                // not applied. Only the colour chosen from the AppConfig feature checks is set
                // here, with color_2972fe as the fallback.
                override fun updateDrawState(ds: TextPaint) {
                    if (AppConfig.isFeatureLowerG() || AppConfig.isFeatureD() || AppConfig.isFeatureW()  || AppConfig.isFeatureD0()) {
                        ds.color = context.resources
                            .getColor(R.color.color_F94600)
                    } else if (AppConfig.isFeatureF0()) {
                        ds.color = context.resources.getColor(R.color.color_FFAD0D)
                    } else {
                        ds.color = context.resources.getColor(R.color.color_2972fe)
                    }
                }
            })
            .append(StringDecoder.decode("", "")).append(StringDecoder.decode("", ""))
            .setClickSpan(object : ClickableSpan() {
                override fun onClick(view: View) {
                    LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                    SoundPlayer.playSound(4)
                    val intent = Intent(mActivity, WebActivity::class.java)
                    intent.putExtra(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                    intent.putExtra(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                    mActivity.startActivity(intent)
                }

                override fun updateDrawState(ds: TextPaint) {
                    if (AppConfig.isFeatureLowerG() || AppConfig.isFeatureD() || AppConfig.isFeatureW() || AppConfig.isFeatureD0()) {
                        ds.color = context.resources.getColor(R.color.color_F94600)
                    } else if (AppConfig.isFeatureF0()) {
                        ds.color = context.resources.getColor(R.color.color_FFAD0D)
                    } else {
                        ds.color = context.resources.getColor(R.color.color_2972fe)
                    }
                }
            })
            .create()
        // These fields are assigned last. onCreate reads mBulletScreenLayout, mBarrageView and
        // mPagView only after initView returns.
        mBarrageView = findViewById(R.id.view_barrage)
        mBulletScreenLayout = findViewById(R.id.bullet_screen_layout)
        mPagView = findViewById(R.id.pag_amount)
    }

    /**
     * Builds 50 barrage entries from shuffled resources, configures the BarrageView and starts it.
     * The name array must hold at least 100 entries, because indexes up to 99 are read.
     */
    private fun initBarrageView() {
        val barrageViewBeans: MutableList<BarrageViewBean> = ArrayList()
        barrageViewBeans.clear()
        val userName = context.resources.getStringArray(R.array.user_name_withdraw_barrage)
        val headPicture: MutableList<String> = ArrayList()
        // shuffle reorders the resource array in place, so the names picked below change on every
        // call.
        userName.shuffle()
        // Builds 100 head-picture strings by wrapping the numbers 1 to 100 between a decoded
        // prefix and suffix.
        for (i in 1..100) headPicture.add(StringDecoder.decode("", "") + i + StringDecoder.decode("", ""))
        val amount = listOf(StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""))
        val someamount: MutableList<String> = ArrayList()

        // 生成100个随机数并添加到列表中
        for (i in 1..100) {
            // Each of the 100 slots takes a random value from the nine-entry list, so values can
            // repeat.
            val randomValue = amount.random()
            someamount.add("$randomValue")
        }


        Collections.shuffle(someamount)
        // The parity of the current millisecond picks which half of the names and heads to use.
        // When it is even, indexes 0 to 49 are used. When it is odd, names and heads come from 50
        // to 99 while amounts still come from 0 to 49. For example, i = 51 gives userName[50],
        // someamount[0] and headPicture[50].
        if (System.currentTimeMillis() % 2 == 0L){
            for (i in 1 until 51) {
                barrageViewBeans.add(BarrageViewBean(userName[i - 1], someamount[i - 1], headPicture[i - 1]))
            }
        }else{
            for (i in 51 until 101) {
                barrageViewBeans.add(BarrageViewBean(userName[i - 1], someamount[i - 51], headPicture[i - 1]))
            }
        }

        // BarrageView calls createItem for each entry. The object is cast to BarrageViewBean, and
        // a null context throws because of the !! operator.
        mBarrageView?.setData(barrageViewBeans, object : BarrageView.BarrageItemFactory {
            override fun createItem(context: Context?, `object`: Any?, position: Int): ConstraintLayout {
                return getBarrageItem(context!!, `object` as BarrageViewBean, position)
            }
        })
        mBarrageView?.setDisplayLines(3)//显示3行
        mBarrageView?.setMinIntervalTime(2000L) // 设置最小间隔时间
        mBarrageView?.setMaxIntervalTime(2000L) // 设置最大间隔时间
        mBarrageView?.setAnimationTime(6000L) // 设置动画时长
        mBarrageView?.start()
    }

    private var mBarrageView: BarrageView? = null
    private var mBulletScreenLayout: View? = null

    /**
     * Inflates one barrage row, choosing the layout by isMine. It fills in the text with the name
     * and amount highlighted, and loads a round avatar.
     */
    private fun getBarrageItem(context: Context, barrageDanmakuBean: BarrageViewBean, position: Int): ConstraintLayout {
        var constraintLayout: ConstraintLayout? = null
        if (barrageDanmakuBean.isMine) {
            constraintLayout = LayoutInflater.from(context).inflate(R.layout.item_mine_barrageview, null) as ConstraintLayout
        } else {
            constraintLayout = LayoutInflater.from(context).inflate(R.layout.item_barrageview, null) as ConstraintLayout
        }
        // The view is inflated with a null parent, so it has no layout params. They are set here:
        // wrap-content width and a fixed 36dp height.
        constraintLayout.layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            UIUtil.dip2px(context, 36.0)
        )
        val tvBarrageContent = constraintLayout.findViewById<TextView>(R.id.tv_barrage_content)
        val userName = barrageDanmakuBean.userName
        val amount = barrageDanmakuBean.amount

        val content: String
        // Whether the amount contains the decoded marker decides the sentence shape. With the
        // marker, the text is name, separator, amount. Without it, a prefix comes first, then the
        // name, separator and amount.
        if (amount.contains(StringDecoder.decode("", ""))) {
            content = "$userName${StringDecoder.decode("", "")}${amount}"
        } else {
            content = "${StringDecoder.decode("", "")}${userName}${StringDecoder.decode("", "")}${amount}"
        }

        if (barrageDanmakuBean.isMine) {
            tvBarrageContent.text = TextFormatUtils.highlightKeywords(
                content, StringDecoder.decode("", ""), userName, amount
            )
        } else {
            tvBarrageContent.text = TextFormatUtils.highlightKeywords(
                content, StringDecoder.decode("", ""), userName, amount
            )
        }
        val imgBarrageHead =
            constraintLayout.findViewById<ShapeImageView>(R.id.img_barrage_head)

        // The disk cache stores the transformed result, so the circular crop is reused.
        // dontAnimate skips the fade-in. The default head drawable shows both while loading and on
        // failure.
        Glide.with(context)
            .load(barrageDanmakuBean.headPictureId)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE).dontAnimate()
            .error(R.drawable.wx_default_head_view)
            .placeholder(R.drawable.wx_default_head_view)
            .transform(CircleTransform())
            .into(imgBarrageHead)
        return constraintLayout
    }


    /**
     * requestWindowFeature must come before setContentView, or Android throws. initAttr then fixes
     * the window before initView reads the views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_wx_login)
        initAttr()
        initView()
        LogUtils.i(TAG, StringDecoder.decode("", "") + YoYoApplication.instance.mRtaType)
        if (AppChannelHelper.isFlagOneEnabled()) {
            // A tap on the animation forwards to the second login button through callOnClick. That
            // runs the button's own listener with the same debounce, install check and agreement
            // checks.
            mPagView?.setOnClickListener {
                mFlAlipayLoginBtn?.callOnClick()
            }
            // Types 1 and 2 differ only in the asset loaded. Each plays once because of the repeat
            // count of 1. Any other type hides nothing and shows the barrage instead.
            when (YoYoApplication.instance.getRtaType()) {
                1 -> {
                    mPagView?.visibility = View.VISIBLE
                    mPagView?.setComposition(PAGFile.Load(
                        YoYoApplication.instance.getAssets(),
                        StringDecoder.decode("", "")))
                    mPagView?.setRepeatCount(1)
                    mPagView?.play()
                }
                2 -> {
                    mPagView?.visibility = View.VISIBLE
                    mPagView?.setComposition(PAGFile.Load(
                        YoYoApplication.instance.getAssets(),
                        StringDecoder.decode("", "")))
                    mPagView?.setRepeatCount(1)
                    mPagView?.play()
                }
                //展示弹幕
                else -> {
                    mBulletScreenLayout?.visibility = View.VISIBLE
                    initBarrageView()
                }
            }
            // When the animation finishes, the PAG view is hidden and a static amount image takes
            // its place for types 1 and 2. For other types the image view is made visible with no
            // image set.
            mPagView?.addListener(object : PAGView.PAGViewListener {
                override fun onAnimationStart(pagView: PAGView) {
                }

                override fun onAnimationEnd(pagView: PAGView) {
                    mPagView?.visibility = View.GONE
                    mIvAmount?.visibility = (View.VISIBLE)
                    when (YoYoApplication.instance.getRtaType()) {
                        1 -> mIvAmount?.setImageResource(R.drawable.pag_amount_tag01)
                        2 -> mIvAmount?.setImageResource(R.drawable.pag_amount_tag02)
                        else -> {

                        }
                    }

                }

                override fun onAnimationCancel(pagView: PAGView) {

                }

                override fun onAnimationRepeat(pagView: PAGView) {

                }

                override fun onAnimationUpdate(pagView: PAGView) {

                }
            })
        } else {
            // With flag one off, the PAG view never gets a composition, listener or click handler,
            // and only the barrage is shown.
            mBulletScreenLayout?.visibility = View.VISIBLE
            initBarrageView()
        }
    }

    @SuppressLint("ResourceAsColor")
    private fun initAttr() {
        // A Dialog has its window by the time onCreate runs, so the non-null assertion holds
        // there.
        val window = window!!
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        // The dialog cannot be cancelled, so neither the back key nor an outside touch closes it.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        //适配全面屏
        val layoutParams = window.attributes
        // The window is made match-parent on both axes, so the layout covers the whole screen
        // rather than the default dialog size.
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
        window.attributes = layoutParams
        // The condition holds from API 22 upward. There the two flags let the layout extend under
        // the system bars.
        if (Build.VERSION.SDK_INT > 21) {
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        }
    }

    /**
     * The image is chosen from the state before the flip. For example, false shows the checked
     * drawable and then becomes true.
     */
    private fun changeCheck(img_login: ImageView) {
        if (hasChecked) {
            img_login.setImageResource(R.drawable.wx_login_full_unchecked)
        } else {
            img_login.setImageResource(R.drawable.wx_login_checked)
        }
        hasChecked = !hasChecked
    }

    /**
     * After the dialog closes, homePress goes back to splash.
     */
    override fun dismiss() {
        super.dismiss()
        YoYoApplication.instance.homePress = HomePress.splash
    }

    /**
     * super.show can throw, for example when the activity's window is already gone. Such an
     * exception is only logged. Because the analytics event and homePress come after super.show,
     * neither is recorded when it throws.
     */
    override fun show() {
        try {
            super.show()
            AnalyticsUtil.trackEvent(StringConstants.LOGIN_DIALOG_SHOW)
            YoYoApplication.instance.homePress = HomePress.login_dialog
        } catch (e: Exception) {
            LogUtils.i(TAG, StringDecoder.decode("", "") + e)
        }
    }

    /**
     * Both paths hand the event to super. Since the dialog is not cancellable, the back key does
     * not close it.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0) {
            return super.onKeyDown(keyCode, event)
        }
        return super.onKeyDown(keyCode, event)
    }
}
