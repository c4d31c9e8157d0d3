/*
 * Shows a full-screen login dialog that cannot be cancelled. It offers a WeChat button, an Alipay
 * button gated by AppChannelHelper.isFlagOneEnabled(), a close button and an agreement checkbox,
 * reports each action to AnalyticsUtil and TDAnalytics, and hands the chosen login to
 * LoginCallback. onCreate sets the layout and then runs initAttr, initView and smoothScreen;
 * initView has to run before the PAG and barrage setup because it is what looks up mPagView,
 * mBulletScreenLayout and mBarrageView. The shared hasChecked flag decides whether a login click
 * goes straight to the callback or first through LoginPermissionDialog. show and dismiss write the
 * application-wide homePress value.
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
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.ScaleAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import cn.thinkingdata.analytics.TDAnalytics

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
import com.peltenia.ptphoto.app.util.KeyValueStore
import com.peltenia.ptphoto.app.util.SoundPlayer
import com.peltenia.ptphoto.app.util.TextFormatUtils
import com.peltenia.ptphoto.app.util.ClickUtils
import com.peltenia.ptphoto.data.model.bean.BarrageViewBean
import com.peltenia.ptphoto.ui.activity.WebActivity
import com.peltenia.ptphoto.ui.widget.BarrageView
import com.peltenia.ptphoto.ui.widget.CircleTransform
import com.peltenia.ptphoto.utils.AnalyticsUtil
import com.peltenia.ptphoto.utils.AppConfig
import com.peltenia.ptphoto.utils.HomePress
import com.peltenia.ptphoto.utils.RxTimers
import com.peltenia.ptphoto.utils.StringConstants

import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat
import me.hgj.jetpackmvvm.ext.util.setOnclickNoTwoRepeat

import net.lucode.hackware.magicindicator.buildins.UIUtil

import org.json.JSONObject
import org.libpag.PAGFile
import org.libpag.PAGView

/**
 * The context passed here is cast to Activity when mActivity is initialised, so constructing the
 * dialog with any non-Activity context throws ClassCastException before it can be shown.
 */
class WxLoginFullScreenDialog(context: Context, private val mCallBack: LoginCallback) :
    BaseDialog(context, R.style.BaseDialog) {
    /**
     * The image is chosen from the old value of hasChecked and the flag is flipped afterwards, so
     * the icon always shows the new state. The permission-grant path only calls this when
     * hasChecked was false, so a grant always leaves it true.
     */
    fun changeCheck(imgLogin: ImageView) {
        if (hasChecked) {
            //选中 ，改成：未选中
            imgLogin.setImageResource(R.drawable.wx_login_full_unchecked)
        } else {
            //未选中，改成：选中
            imgLogin.setImageResource(R.drawable.wx_login_checked)
        }
        hasChecked = !hasChecked
    }

    /**
     * Returns false for null and for an Activity that is finishing, and true for any other
     * context. getBarrageItem uses it so Glide never starts a load for an Activity on its way out.
     */
    private fun checkContext(context: Context?): Boolean {
        if (context == null) {
            return false
        }
        if (context is Activity) {
            val activity = context
            return !activity.isFinishing
        }
        return true
    }

    //负责填充弹幕item布局
    private fun getBarrageItem(context: Context, bean: BarrageViewBean, i: Int): ConstraintLayout {
        // Builds one barrage row: it picks the "mine" or the normal layout from bean.isMine and
        // fills in the text and the round avatar; the index i is passed through by the factory.
        var layout: ConstraintLayout
        //加载布局文件
        layout = if (bean.isMine) {
            // The layout is inflated with a null parent, so the root's XML layout params are
            // dropped; that is why WRAP_CONTENT width and 36dp height are assigned right after
            // inflation.
            LayoutInflater.from(context).inflate(R.layout.item_mine_barrageview, null) as ConstraintLayout
        } else {
            LayoutInflater.from(context).inflate(R.layout.item_barrageview, null) as ConstraintLayout
        }
        //设置item的布局属性
        layout.layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, UIUtil.dip2px(context, 36.0))
        val textView = layout.findViewById<TextView>(R.id.tv_barrage_content)
        val nickName = bean.userName
        val amount = bean.amount
        // The sentence is assembled one of two ways, depending on whether amount contains a
        // decoded substring; the second form puts an extra decoded prefix before the nickname.
        val fullText = if (amount.contains(StringDecoder.decode("", ""))) {
            nickName + StringDecoder.decode("", "") + amount
        } else {
            StringDecoder.decode("", "") + nickName + StringDecoder.decode("", "") + amount
        }
        // 高亮显示昵称和金额
        if (bean.isMine) {
            // highlightKeywords marks nickname and amount inside fullText so both stand out in the
            // row.
            textView.setText(
                TextFormatUtils.highlightKeywords(
                    fullText,
                    StringDecoder.decode("", ""),
                    nickName,
                    amount
                )
            )
        } else {
            textView.setText(
                TextFormatUtils.highlightKeywords(
                    fullText,
                    StringDecoder.decode("", ""),
                    nickName,
                    amount
                )
            )
        }


        val headView = layout.findViewById<ShapeImageView>(R.id.img_barrage_head)
        // Placeholder and error both fall back to the default head. RESOURCE disk caching stores
        // the already circle-transformed bitmap, so later rows for the same avatar skip the
        // transform.
        if (checkContext(context)) {
            Glide.with(context).load(bean.headPictureId)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE).dontAnimate()
                .error(R.drawable.wx_default_head_view)
                .placeholder(R.drawable.wx_default_head_view)
                .transform(CircleTransform())
                .into(headView)
        }
        return layout
    }

    /**
     * Assigned in initView and started in initBarrageView, which only runs on the barrage path of
     * onCreate.
     */
    private var mBarrageView: BarrageView? = null
    /**
     * Agreement checkbox state. It starts false, so the first login click always opens
     * LoginPermissionDialog unless the user ticked the box first.
     */
    private var hasChecked = false

    //动画播放完毕后，隐藏红包，显示文字
    private var mIvAmount: ImageView? = null

    /**
     * Made visible only when onCreate chooses the barrage instead of a PAG animation.
     */
    private var mBulletScreenLayout: View? = null
    private var mPagView: PAGView? = null
    private val TAG = StringDecoder.decode("", "")
    /**
     * Used to parent LoginPermissionDialog and to start WebActivity from the agreement links.
     */
    private val mActivity: Activity = context as Activity
    /**
     * Nullable because it comes from findViewById; the delayed show, the PAG click forwarding and
     * the click handler all go through this one field.
     */
    private var mFlAlipayLoginBtn: FrameLayout? = null

    @SuppressLint("ResourceAsColor")
    private fun initAttr() {
        // With both set to false, neither the back key nor a touch outside dismisses the dialog;
        // the close button is the only path to dismiss.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        val window = this.window
        // Below KitKat the window is made plain fullscreen; from KitKat on, translucent status and
        // navigation bars let the content draw behind them.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            window?.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        } else {
            window?.setFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
            )
            window?.setFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
            )
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val lp = window!!.attributes
            // From Android P on, SHORT_EDGES lets the window extend into a display cutout along
            // the short edges, so the full-screen layout also covers the notch area.
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = lp
        }

    }

    /**
     * onClose is called before the dialog dismisses itself. The two login methods run only after
     * an installed-app check passes and the agreement is accepted; the dialog does not dismiss
     * itself after a login.
     */
    interface LoginCallback {
        fun onClose()
        fun onWechatLogin()
        fun onAlipayLogin()
    }

    private val reports: MutableMap<String, String> = HashMap()
    /**
     * Builds 50 barrage entries from the sorted name resource array and starts the view. The names
     * array needs at least 50 entries on the even branch and at least 100 on the odd branch, or
     * indexing throws.
     */
    private fun initBarrageView() {
        //准备数据源
        val dataList = ArrayList<BarrageViewBean>()
        dataList.clear()
        val names = context.resources.getStringArray(R.array.user_name_withdraw_barrage)
        val userHeadPictureId: MutableList<String> = ArrayList()
        names.sort()
        // Produces 100 avatar ids, each made of a decoded prefix, the number 1 to 100 and a
        // decoded suffix; index k in the list holds number k+1.
        for (i in 1..100) {
            userHeadPictureId.add(StringDecoder.decode("", "") + i + StringDecoder.decode("", ""))
        }
        // 获取当前时间戳（单位：毫秒）
        val currentTimeMillis = System.currentTimeMillis()

        // 判断时间戳是奇数还是偶数
        val isEvenTimestamp = currentTimeMillis % 2 == 0L

        // 生成随机的金额列表
        val amounts: List<String> = listOf(
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "")
        )
        val randomAmounts2: MutableList<String> = ArrayList()
        // Draws 100 amounts from the nine candidates with replacement, so repeated amounts are
        // expected.
        for (i in 1..100) {
            randomAmounts2.add(amounts.random().toString())
        }
        randomAmounts2.shuffle()

        // Even time uses names, amounts and avatars 0 to 49. Odd time uses names and avatars 50 to
        // 99 but amounts from 0: for i = 51 that is names[50], randomAmounts2[0] and
        // userHeadPictureId[50].
        if (isEvenTimestamp) {
            for (i in 1..50) {
                val name = names[i - 1]
                val amount = randomAmounts2[i - 1]
                val headPictureId = userHeadPictureId[i - 1]
                // 创建一个 BarrageViewBean 实例
                dataList.add(BarrageViewBean(name, amount, headPictureId))
            }
        } else {
            for (i in 51..100) {
                val name = names[i - 1]
                val amount = randomAmounts2[i - 51]
                val headPictureId = userHeadPictureId[i - 1]
                // 创建一个 BarrageViewBean 实例
                dataList.add(BarrageViewBean(name, amount, headPictureId))
            }
        }
        //传入数据源
        mBarrageView?.let {
            it.setData(dataList, object : BarrageView.BarrageItemFactory {
                // BarrageView calls this for each item; context!! asserts it is non-null and the
                // item must be a BarrageViewBean or the cast throws.
                override fun createItem(context: Context?, `object`: Any?, i: Int): ConstraintLayout {
                    return getBarrageItem(
                        context!!,
                        `object` as BarrageViewBean, i
                    )
                }
            })

        }
        //设置弹道数目
        mBarrageView?.apply {
            // Three lanes, with minimum and maximum interval both 2000 ms and each item animating
            // for 6000 ms; start() must come after setData and the settings.
            setDisplayLines(3)
            //设置动画运行的最短时间
            setMinIntervalTime(2000)
            //设置动画运行的最长时间
            setMaxIntervalTime(2000)
            //设置动画时长
            setAnimationTime(6000)
            //开始执行动画
            start()
        }
    }

    private fun initView() {
        val rlWxLoginBtn: ShapeRelativeLayout = findViewById(R.id.rl_wx_login_btn)
        mIvAmount = findViewById(R.id.iv_amount)
        mFlAlipayLoginBtn = findViewById(R.id.fl_alipay_login_btn)
        val ivClose = findViewById<ImageView>(R.id.iv_close)
        // Read once so both button decisions use the same channel flag.
        val isFlagOneEnabled = AppChannelHelper.isFlagOneEnabled()
        val instance = KeyValueStore
        // The WeChat button is delayed only when the stored delay is positive and the flag is on.
        // The stored value is in seconds: 3 gives a 3000 ms timer. When the timer fires, the
        // button appears and scales from 0 to 1 around its centre over 500 ms. Otherwise it is
        // shown at once, and both paths log the same kind of exposure event.
        if (instance.getInt(StringDecoder.decode("", "")) > 0 && isFlagOneEnabled) {
            RxTimers.timer(
                instance.getInt(
                    StringDecoder.decode(
                        "",
                        ""
                    )
                ) * 1000L
            )
                .subscribe {
                    rlWxLoginBtn.visibility = View.VISIBLE
                    val scaleAnimation = ScaleAnimation(
                        0f,
                        1f,
                        0f,
                        1f,
                        (rlWxLoginBtn.width / 2).toFloat(),
                        (rlWxLoginBtn.height / 2).toFloat()
                    )
                    scaleAnimation.setDuration(500)
                    rlWxLoginBtn.startAnimation(scaleAnimation)
                    AnalyticsUtil.trackEvent(StringDecoder.decode("", ""))
                }
        } else {
            rlWxLoginBtn.visibility = View.VISIBLE
            AnalyticsUtil.trackEvent(StringDecoder.decode("", ""))
        }


        // Without the flag the Alipay button is INVISIBLE rather than GONE, so it still takes its
        // place in the layout.
        if (isFlagOneEnabled) {

            // A stored delay of zero or less shows the Alipay button immediately. A positive value
            // shows it after that many seconds, with the same 500 ms scale-up animation as the
            // WeChat button.
            if (instance.getInt(StringDecoder.decode("", "")) <= 0) {
                mFlAlipayLoginBtn?.visibility = View.VISIBLE
                AnalyticsUtil.trackEvent(StringDecoder.decode("", ""))
            } else {
                RxTimers.timer(
                    instance.getInt(
                        StringDecoder.decode(
                            "",
                            ""
                        )
                    ) * 1000L
                )
                    .subscribe {
                        if (mFlAlipayLoginBtn != null) {
                            mFlAlipayLoginBtn?.visibility = View.VISIBLE
                            val scaleAnimation = ScaleAnimation(
                                0f,
                                1f,
                                0f,
                                1f,
                                (mFlAlipayLoginBtn!!.width / 2).toFloat(),
                                (mFlAlipayLoginBtn!!.height / 2).toFloat()
                            )
                            scaleAnimation.setDuration(500)
                            mFlAlipayLoginBtn!!.startAnimation(scaleAnimation)
                            AnalyticsUtil.trackEvent(StringDecoder.decode("", ""))
                        }
                    }
            }
        } else {
            mFlAlipayLoginBtn?.visibility = View.INVISIBLE
        }


        // The close button is shown when the stored value is 1. The default is 1, so it is visible
        // when the key has never been written.
        if (instance.getInt(StringDecoder.decode("", ""), 1) == 1) {
            ivClose.visibility = View.VISIBLE
        } else {
            ivClose.visibility = View.GONE
        }

        val imgLogin = findViewById<ImageView>(R.id.img_login)

        // Order matters here. The fast-click guard and the installed-app check return early
        // without sound; after that the event is tracked. If the box is ticked, login runs at
        // once; otherwise LoginPermissionDialog asks first. The sound plays in both of those
        // branches.
        setOnclickNoRepeat(rlWxLoginBtn, onClick = {
            if (ClickUtils.isFastClick(500L)) {
                return@setOnclickNoRepeat
            }
            AnalyticsUtil.trackEvent(StringDecoder.decode("", ""))
            if (!AppUtils.isAppInstalled(StringDecoder.decode("", ""))) {
                ToastUtils.showShort(R.string.not_install_wechat_tips)
                return@setOnclickNoRepeat
            }
            val properties = JSONObject()
            properties.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            TDAnalytics.track(StringDecoder.decode("", ""), properties)
            if (hasChecked) {
                mCallBack.onWechatLogin()
            } else {
                // On grant, the checkbox is ticked before the login callback, so a later click
                // skips this dialog. If the grant callback is never called, no login happens.
                LoginPermissionDialog(mActivity, object : LoginPermissionDialog.PermissionCallback {
                    override fun onPermissionGranted() {
                        changeCheck(imgLogin)
                        mCallBack.onWechatLogin()
                    }
                }).show()
            }
            SoundPlayer.playSound(4)
        })

        // Mirrors the WeChat handler, with the Alipay installed check, the Alipay toast and
        // onAlipayLogin.
        setOnclickNoRepeat(mFlAlipayLoginBtn, onClick = {
            if (ClickUtils.isFastClick(500L)) {
                return@setOnclickNoRepeat
            }
            AnalyticsUtil.trackEvent(StringDecoder.decode("", ""))
            if (!AppUtils.isAppInstalled(StringDecoder.decode("", ""))) {
                ToastUtils.showShort(R.string.not_install_alipay_tips)
                return@setOnclickNoRepeat
            }
            val properties = JSONObject()
            properties.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            TDAnalytics.track(StringDecoder.decode("", ""), properties)
            if (hasChecked) {
                mCallBack.onAlipayLogin()
            } else {
                LoginPermissionDialog(mActivity, object : LoginPermissionDialog.PermissionCallback {
                    override fun onPermissionGranted() {
                        changeCheck(imgLogin)
                        mCallBack.onAlipayLogin()
                    }
                }).show()
            }
            SoundPlayer.playSound(4)
        })
        // onClose runs before dismiss(), and dismiss() then resets homePress to splash.
        setOnclickNoTwoRepeat(ivClose, onClick = {
            AnalyticsUtil.trackEvent(StringConstants.LOGIN_DIALOG_CLOSE_CLICKED)
            val properties = JSONObject()
            properties.put(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", "")
            )
            TDAnalytics.track(StringDecoder.decode("", ""), properties)

            mCallBack.onClose()
            SoundPlayer.playSound(4)
            dismiss()
        })

        // Tapping the checkbox only toggles hasChecked and its icon; it never triggers a login.
        setOnclickNoRepeat(imgLogin, onClick = {
            AnalyticsUtil.trackEvent(StringDecoder.decode("", ""))
            changeCheck(imgLogin)
            SoundPlayer.playSound(4)

        })

        val textView: TextView = findViewById(R.id.tv_check_agree_copy)
        // LinkMovementMethod is what routes taps to the ClickableSpans below; without it the links
        // would not respond. The transparent highlight removes the pressed-text background.
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.highlightColor = Color.TRANSPARENT

        // SpanUtils applies each setClickSpan to the segment appended just before it, so the
        // second and fourth segments are the tappable links and the others are plain text.
        textView.text = SpanUtils().append(StringDecoder.decode("", ""))
            .append(StringDecoder.decode("", ""))
            .setClickSpan(object : ClickableSpan() {
                // Opens WebActivity with two decoded string extras; the second link does the same
                // with its own values.
                override fun onClick(widget: View) {
                    LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                    SoundPlayer.playSound(4)
                    val intent1 = Intent(mActivity, WebActivity::class.java)
                    intent1.putExtra(
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", "")
                    )
                    intent1.putExtra(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                    mActivity.startActivity(intent1)
                }

                // super is not called, so the default link colour and underline are not applied;
                // only the colour chosen here is set. The first group of AppConfig flags is
                // checked before F0, so a build matching both gets the first colour.
                override fun updateDrawState(ds: TextPaint) {
                    if (AppConfig.isFeatureLowerG() || AppConfig.isFeatureD() || AppConfig.isFeatureW() || AppConfig.isFeatureD0()) {
                        ds.color = context.resources.getColor(R.color.color_F94600)
                    } else if (AppConfig.isFeatureF0()) {
                        ds.color = context.resources.getColor(R.color.color_FFAD0D)
                    } else {
                        ds.color = context.resources.getColor(R.color.color_2972fe)
                    }
                }
            }).append(StringDecoder.decode("", ""))
            .append(StringDecoder.decode("", ""))
            .setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                    SoundPlayer.playSound(4)
                    val intent1 = Intent(mActivity, WebActivity::class.java)
                    intent1.putExtra(
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", "")
                    )
                    intent1.putExtra(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                    mActivity.startActivity(intent1)
                }

                // Same colour rules as the first link, so both links always look alike.
                override fun updateDrawState(ds: TextPaint) {
                    if (AppConfig.isFeatureLowerG() || AppConfig.isFeatureD() || AppConfig.isFeatureW() || AppConfig.isFeatureD0()) {
                        ds.color = context.resources.getColor(R.color.color_F94600)
                    } else if (AppConfig.isFeatureF0()) {
                        ds.color = context.resources.getColor(R.color.color_FFAD0D)
                    } else {
                        ds.color = context.resources.getColor(R.color.color_2972fe)
                    }
                }
            }).create()

        // These lookups run after the listeners are set, but onCreate only reads them after
        // initView returns.
        mBarrageView = findViewById(R.id.view_barrage)

        mBulletScreenLayout = findViewById(R.id.bullet_screen_layout)
        mPagView = findViewById<PAGView>(R.id.pag_amount)
        // Writes a decoded value into KeyValueStore every time the dialog is created.
        instance.putString(
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "")
        )

        // On the first show(), super.show() runs onCreate and reaches this line before show() sets
        // homePress again, so show() decides the final value.
        YoYoApplication.getInstance().homePress = HomePress.home_click


    }

    /**
     * 沉浸状态栏
     */
    private fun smoothScreen() {
        // Only runs above LOLLIPOP, so on API 22 and later. These flags let the window lay out
        // over the whole screen, beyond the usual decor limits.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            window!!.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
            window!!.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        }
    }

    /**
     * Resets homePress after the dialog is gone, undoing the value written by show().
     */
    override fun dismiss() {
        super.dismiss()
        YoYoApplication.getInstance().homePress = HomePress.splash
    }

    /**
     * initAttr needs the content view to be set first, and the PAG and barrage code needs the
     * views found in initView.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_wx_full_screen_login)
        initAttr()
        initView()
        smoothScreen()
        LogUtils.i(TAG, StringDecoder.decode("", "") + YoYoApplication.getInstance().mRtaType)
        if (AppChannelHelper.isFlagOneEnabled()) {
            // callOnClick runs the Alipay button's listener directly, with all its checks, even
            // before a delayed timer has made that button visible.
            mPagView?.setOnClickListener { mFlAlipayLoginBtn?.callOnClick() }
            // 根据 rtaType 动态设置 PAG 动画
            when (YoYoApplication.getInstance().rtaType) {
                1 -> {
                    mPagView?.visibility = View.VISIBLE
                    mPagView?.setComposition(PAGFile.Load(YoYoApplication.getInstance().assets, StringDecoder.decode("", "")))
                    mPagView?.setRepeatCount(1)
                    mPagView?.play()
                }

                2 -> {
                    mPagView?.visibility = View.VISIBLE
                    mPagView?.setComposition(PAGFile.Load(YoYoApplication.getInstance().assets, StringDecoder.decode("", "")))
                    mPagView?.setRepeatCount(1)
                    mPagView?.play()
                }

                else -> {
                    mBulletScreenLayout?.visibility = View.VISIBLE
                    initBarrageView()
                }
            }

            // 监听 PAG 动画播放完成
            mPagView?.addListener(object : PAGView.PAGViewListener {
                override fun onAnimationStart(pagView: PAGView) {}

                // After the animation ends, the PAG view is replaced by a static image that
                // matches the same rtaType.
                override fun onAnimationEnd(pagView: PAGView) {
                    mPagView?.visibility = View.GONE
                    mIvAmount?.visibility = View.VISIBLE
                    when (YoYoApplication.getInstance().rtaType) {
                        1 -> mIvAmount?.setImageResource(R.drawable.pag_amount_tag01)
                        2 -> mIvAmount?.setImageResource(R.drawable.pag_amount_tag02)
                    }

                }

                override fun onAnimationCancel(pagView: PAGView) {}

                override fun onAnimationRepeat(pagView: PAGView) {}

                override fun onAnimationUpdate(pagView: PAGView) {}
            })
        } else {
            // Without the flag there is no PAG animation, and the barrage is always shown.
            mBulletScreenLayout?.visibility = View.VISIBLE
            initBarrageView()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Only the first back-key event logs a tracking event, not auto-repeats. Both paths return
        // super's result, and because the dialog is not cancelable, back does not close it.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0) {
            AnalyticsUtil.trackEvent(StringDecoder.decode("", ""))
            return super.onKeyDown(keyCode, event)
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun show() {
        // If super.show() throws, the exception is logged rather than raised, and the exposure
        // event and homePress update are skipped.
        try {
            super.show()
            AnalyticsUtil.trackEvent(StringDecoder.decode("", ""))
            // FeatureX builds record a different homePress value while the dialog is showing.
            if (AppConfig.isFeatureX()) {
                YoYoApplication.getInstance().homePress = HomePress.TTSS_CLICK_HOME
            } else {
                YoYoApplication.getInstance().homePress = HomePress.login_dialog
            }
        } catch (e: Exception) {
            LogUtils.i(TAG, StringDecoder.decode("", "") + e)
        }

    }
}
