/*
 * Shows a VIP card purchase screen and runs Alipay payment for the chosen card. It requests the
 * price configuration, moves the last item aside as a separate new-people offer, and lists the
 * rest horizontally. Each purchase takes one of two routes based on the item's isAlipayAutoRenew
 * flag: getSdkCirclePaySign when it is 1, otherwise getTradeAppPayResult. Both routes return
 * through LiveData observers that pass the sign string to PayUtils. When the stored login flag is
 * false, an Alipay or WeChat login runs first. The login success event reloads user info, and the
 * user-info observer then resumes payment when pendingPurchase is set, using payAfterLogin to pick
 * the new-people item or the selected card.
 */
package com.peltenia.ptphoto.ui.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.base.BaseActivity1
import com.peltenia.ptphoto.app.eventViewModel
import com.peltenia.ptphoto.app.util.KeyValueStore
import com.peltenia.ptphoto.app.util.TextFormatUtils
import com.peltenia.ptphoto.app.util.WxLoginUtils
import com.peltenia.ptphoto.data.model.bean.AliSignBean
import com.peltenia.ptphoto.data.model.bean.AuthResult
import com.peltenia.ptphoto.data.model.bean.EcpmBean
import com.peltenia.ptphoto.data.model.bean.PayResult
import com.peltenia.ptphoto.data.model.bean.VipPriceConfigItemBean
import com.peltenia.ptphoto.databinding.ActivityOpenVipCardTwoBinding
import com.peltenia.ptphoto.ui.adapter.OpenVipPriceAdapter
import com.peltenia.ptphoto.ui.widget.dialog.OpenVipNewPeopleDialog
import com.peltenia.ptphoto.ui.widget.dialog.OpenVipSuccessDialog
import com.peltenia.ptphoto.ui.widget.dialog.WxLoginDialog
import com.peltenia.ptphoto.utils.AdConfigManager
import com.peltenia.ptphoto.utils.AdHelper
import com.peltenia.ptphoto.utils.AlipayAuthHelper
import com.peltenia.ptphoto.utils.AnalyticsUtil
import com.peltenia.ptphoto.utils.AppConfig
import com.peltenia.ptphoto.utils.HighlightSpans
import com.peltenia.ptphoto.utils.RxTimers
import com.peltenia.ptphoto.viewmodel.request.RequestLoginViewModel
import com.peltenia.ptphoto.viewmodel.request.RequestPayModel
import com.peltenia.ptphoto.viewmodel.request.RequestUserInfoModel
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat
import org.json.JSONObject
import xxx.utils.PayUtils

/**
 * Selection fields start empty or 0 and are filled either by the price observer in createObserver
 * or by the adapter listener in initView; purchase calls read selectedCardId and payAutoRenew from
 * them.
 */
class OpenVipCardTwoActivity : BaseActivity1<BaseViewModel, ActivityOpenVipCardTwoBinding>() {

    private val payViewModel: RequestPayModel by viewModels()
    private val userInfoViewModel: RequestUserInfoModel by viewModels()
    private val loginViewModel: RequestLoginViewModel by viewModels()

    /**
     * The adapter receives this same list instance, so the price observer refills it in place and
     * calls notifyDataSetChanged instead of creating a new adapter.
     */
    private val priceList = ArrayList<VipPriceConfigItemBean.PayVipConfigVOBean>()
    private var priceAdapter: OpenVipPriceAdapter? = null
    private var selectedBean: VipPriceConfigItemBean.PayVipConfigVOBean? = null
    private var selectedPosition = 0
    private var selectedCardId: Int = 0
    /**
     * Mirrors isAlipayAutoRenew == 1 of the current selection; true sends purchases to
     * getSdkCirclePaySign, false to getTradeAppPayResult.
     */
    private var payAutoRenew = false
    /**
     * Passed as the second argument of getTradeAppPayResult; no line in this class changes it from
     * 1.
     */
    private var payType: Int = 1
    private var selectedCardType = 0
    private var vipPrice = ""
    /**
     * Replaced in initView by the intent extra or a decoded default; it is sent with both
     * analytics events and handed to the new-people dialog.
     */
    private var sourcePage: String = StringDecoder.decode("", "")
    private var loginInProgress = false // wx login started
    /**
     * Set by the login success event and cleared by the user-info observer once it has issued a
     * payment request; while false, user-info updates start no payment.
     */
    private var pendingPurchase = false // resume payment after login
    private var payAfterLogin = false // pay the new people item after login
    /**
     * Never reassigned in this class, so every call that passes promoId passes 0.
     */
    private var promoId: Int = 0
    /**
     * Stays null until the first non-empty price list arrives; showNewPeopleDialog returns early
     * while it is null.
     */
    private var newPeopleBean: VipPriceConfigItemBean.PayVipConfigVOBean? = null // last price item (new people deal)
    /**
     * Each payment outcome in the sign and trade observers resets this to false.
     */
    var paying: Boolean = false

    private var selectedTitle = ""
    private var newPeopleDialog : OpenVipNewPeopleDialog? = null
    private var wxLoginDialog: WxLoginDialog? = null

    /**
     * Read from the intent in initView and checked in the price observer, so the dialog waits
     * until newPeopleBean has been filled; the check repeats on every later price emission,
     * including the refresh after a successful payment.
     */
    private var showNewPeopleDialogOnStart = false
    /**
     * 唤起支付宝授权登录
     */
    private fun launchAlipayAuth(owner: OpenVipCardTwoActivity, bean: AliSignBean) {
        // Opens Alipay authorization with the signed URL from the server; the resulting auth code
        // is bound through loginViewModel, and the login success event is what later resumes a
        // pending payment.
        AlipayAuthHelper.authenticate(owner, bean.url, object : AlipayAuthHelper.AuthCallback {
            override fun onSuccess(success: Boolean, result: PayResult?) {
                // Binds only while the stored login flag is still false, so an auth result that
                // arrives after login is already done causes no second bind.
                if (!KeyValueStore.getBoolean(StringDecoder.decode("", ""))) {
                    loginViewModel.bindAlipay(result?.authCode.toString(), 0)
                }
            }

            // Failures are ignored: no bind happens, pendingPurchase is never set, and no payment
            // follows.
            override fun onFailure(code: String?, msg: String?) {}
        })
    }

    /**
     * Registers five observers with this activity as lifecycle owner: price config, the two
     * payment sign results, the login success event and user info.
     */
    override fun createObserver() {
        super.createObserver()
        // Example: a server list of A, B, C, D gives newPeopleBean = D, shows A, B, C, and selects
        // A with its id, type, title and corner text.
        payViewModel.vipPriceConfigLiveData.observe(this) { bean ->
            if (bean != null) {
                if(bean.payVipConfigVOList.size > 0){
                    priceList.clear()
                    priceList.addAll(bean.payVipConfigVOList)
                    selectedBean = priceList[0]
                    // The offer is taken from the server list's last index, then removed from
                    // priceList, so the shown list always has one item fewer than the server sent.
                    newPeopleBean = priceList[bean.payVipConfigVOList.size - 1]
                    priceList.removeAt(priceList.size-1)
                    // The flag is read from server index 0, which is the same item as priceList[0]
                    // after the removal.
                    if(bean.payVipConfigVOList[0].isAlipayAutoRenew == 1){
                        payAutoRenew = true
                    } else {
                        payAutoRenew = false
                    }
                    selectedPosition = 0
                    selectedCardId = priceList[0].id
                    selectedCardType = priceList[0].cardType
                    selectedTitle = priceList[0].cardTitle
                    mViewBind.w.text = priceList[0].cornerText
                    // Per-day price by card type: type 2 divides by 7, 3 by 30, 4 by 90, 5 by 365,
                    // 6 uses fixed decoded text, and any other type falls back to 30. For example,
                    // type 5 at 99.0 passes about 0.271 to formatFloor.
                    val vipText = if (selectedCardType == 6) {
                        StringDecoder.decode("", "")
                    } else if (selectedCardType == 2) {
                        TextFormatUtils.formatFloor(priceList[0].preferentialPrice / 7.0) + StringDecoder.decode("", "")
                    } else if (selectedCardType == 3) {
                        TextFormatUtils.formatFloor(priceList[0].preferentialPrice / 30.0) + StringDecoder.decode("", "")
                    } else if (selectedCardType == 4) {
                        TextFormatUtils.formatFloor(priceList[0].preferentialPrice / 90.0) + StringDecoder.decode("", "")
                    } else if (selectedCardType == 5) {
                        TextFormatUtils.formatFloor(priceList[0].preferentialPrice / 365.0) + StringDecoder.decode("", "")
                    } else {
                        TextFormatUtils.formatFloor(priceList[0].preferentialPrice / 30.0) + StringDecoder.decode("", "")
                    }
                    // The full sentence is a decoded prefix, the per-day text and a decoded
                    // suffix; setPriceText enlarges and colors only the vipText part within it.
                    setPriceText(StringDecoder.decode("", "") + vipText + StringDecoder.decode("", ""), vipText)
                    
                    // 默认选择第一个
                    priceList.forEachIndexed { index, item ->
                        item.isSelect = index == 0
                    }
                    
                    // 设置默认选中的价格信息
                    vipPrice = selectedBean?.preferentialPrice.toString()
                    
                    // The ?. skips the refresh when no adapter has been created yet.
                    priceAdapter?.notifyDataSetChanged()

                }

                // 按启动参数，数据回来后弹新人礼包弹窗
                if (showNewPeopleDialogOnStart) {
                    showNewPeopleDialog()
                }
            }
        }

        // Result of the auto-renew route. A null result shows a toast and clears paying; a
        // non-null result with a null sign does nothing, leaving paying unchanged.
        payViewModel.sdkSignLiveData.observe(this, Observer { payRet ->
            LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            if (payRet == null) {
                ToastUtils.showShort(StringDecoder.decode("", ""))
                paying = false
                return@Observer
            }
            val signStr = payRet.sign
            if (signStr != null) {
                PayUtils.instance.payWithAliPay(
                    this,
                    signStr,
                    { payResult ->
                    val result = AuthResult(payResult, true)
                    LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + result)
                    // Success is decided only by resultStatus matching a decoded status code.
                    // pendingPurchase was cleared when the request was sent, so the user-info
                    // reload here starts no second payment.
                    if (StringDecoder.decode("", "") == result.resultStatus) {
                        showSuccessDialog()
                        //刷新用户信息
                        userInfoViewModel.getUserAccountInfo()
                        //刷新解锁选择页面价格
                        payViewModel.getVipPriceConfig()
                    } else {
                        ToastUtils.showShort(StringDecoder.decode("", ""))
                    }
                    paying = false
                }, { errorStr: String? ->
                    ToastUtils.showShort(StringDecoder.decode("", ""))
                    paying = false
                })
            }
        })

        // Result of the one-time trade route. Unlike the sign observer, a null result reloads the
        // price config instead of showing a toast.
        payViewModel.tradeResultLiveData
            .observe(this, Observer { payResult ->
                if (payResult == null) {
                    payViewModel.getVipPriceConfig()
                    paying = false
                    return@Observer
                }
                val signStr = payResult.sign
                if (signStr != null) {
                    PayUtils.instance.payWithAliPay(
                        this,
                        signStr,
                        { payResult ->
                            val result = AuthResult(payResult, true)
                            if (StringDecoder.decode("", "") == result.resultStatus) {
                                showSuccessDialog()
                                //刷新用户信息
                                userInfoViewModel.getUserAccountInfo()
                                //刷新解锁选择页面价格
                                payViewModel.getVipPriceConfig()
                            } else {
                                ToastUtils.showShort(StringDecoder.decode("", ""))
                            }
                            paying = false
                        },
                        { errorStr: String? ->
                            ToastUtils.showShort(StringDecoder.decode("", ""))
                            paying = false
                        })
                }
            })

        // 登录成功
        eventViewModel.getLoginSuccessEvent().observeInActivity(this) { response ->
            ToastUtils.showShort(StringDecoder.decode("", ""))
            pendingPurchase = true
            // 登录成功后调接口, pendingPurchase 会在 userInfoLiveData 回来后继续走支付
            userInfoViewModel.getUserAccountInfo()
        }

        // User info loaded: proceed payment if pending
        userInfoViewModel.userInfoLiveData.observe(this) { info ->
            if (pendingPurchase) {
                if (info.userInfoVo.memberType > 0) {
                    // 已是会员，提示并返回
                    ToastUtils.showShort(StringDecoder.decode("", ""))
                    finish()
                    return@observe
                }
                // 新人礼包弹窗中登录触发的支付
                if (payAfterLogin) {
                    // payAfterLogin becomes true only inside the dialog callback, and the dialog
                    // exists only after the null check on newPeopleBean passed, so the value is
                    // present here.
                    val bean = newPeopleBean!!
                    if (bean.isAlipayAutoRenew == 1) {
                        payViewModel.getSdkCirclePaySign(bean.id, 1, promoId)
                    } else {
                        payViewModel.getTradeAppPayResult(1, payType, bean.id, 0, 0, promoId)
                    }
                    pendingPurchase = false
                    return@observe
                }
                // 普通支付流程
                if (payAutoRenew) {
                    payViewModel.getSdkCirclePaySign(selectedCardId, 1, promoId)
                } else {
                    payViewModel.getTradeAppPayResult(1, payType, selectedCardId, 0, 0, promoId)
                }
                pendingPurchase = false
            }
        }

    }

    private fun setPriceText(fullText: String, vipPrice: String) {
        if (AppConfig.isFeatureC()) {
            mViewBind.x.text = HighlightSpans.highlight(
                fullText, vipPrice,
                Color.parseColor(StringDecoder.decode("", "")), 2.0f, null
            )
        } else {
            if (AppConfig.isFeatureB0()) {
                mViewBind.x.text = HighlightSpans.highlight(
                    fullText, vipPrice,
                    Color.parseColor(StringDecoder.decode("", "")), 2.0f, null
                )
            } else if (AppConfig.isFeatureJ() || AppConfig.isFeatureB()) {
                mViewBind.x.text = HighlightSpans.highlight(
                    fullText, vipPrice,
                    Color.parseColor(StringDecoder.decode("", "")), 2.0f, null
                )
            } else if (AppConfig.isFeatureQ()) {
                mViewBind.x.text = HighlightSpans.highlight(
                    fullText, vipPrice,
                    Color.parseColor(StringDecoder.decode("", "")), 1.5f, null
                )
            } else if (AppConfig.isFeatureL()) {
                mViewBind.x.text = HighlightSpans.highlight(
                    fullText, vipPrice,
                    Color.parseColor(StringDecoder.decode("", "")), 1.5f, null
                )
            } else if (AppConfig.isFeatureI()) {
                mViewBind.x.text = HighlightSpans.highlight(
                    fullText, vipPrice,
                    Color.parseColor(StringDecoder.decode("", "")), 1.5f, null
                )
            } else {
                mViewBind.x.text = HighlightSpans.highlight(
                    fullText, vipPrice,
                    Color.parseColor(StringDecoder.decode("", "")), 1.5f, null
                )
            }
        }
    }

    // 弹出新人礼包弹窗
    private fun showNewPeopleDialog() {
        if (newPeopleBean == null) return
        newPeopleDialog = OpenVipNewPeopleDialog(
            this, sourcePage, newPeopleBean!!,
            object : OpenVipNewPeopleDialog.VipDialogCallback {
                // Closing the offer closes the whole screen and posts the home VIP event as true
                // and the login result value 0x9E.
                override fun onClose() {
                    finish()
                    eventViewModel.getRequestHomeVipEvent().value = true
                    eventViewModel.getLoginResultCallback().value = 0x9E
                }
                // Pays for the bean the dialog returns and passes promo 0. A logged-out user is
                // always sent to Alipay login, whatever the channel type.
                override fun onConfirmPay(bean: VipPriceConfigItemBean.PayVipConfigVOBean) {
                    if (!KeyValueStore.getBoolean(StringDecoder.decode("", ""))) {
                        // 未登录：设置标志，登录成功后自动继续支付
                        payAfterLogin = true
                        startPayFlow(1)
                        return
                    }
                    if (bean.isAlipayAutoRenew == 1) {
                        payViewModel.getSdkCirclePaySign(bean.id, 1, 0)
                    } else {
                        payViewModel.getTradeAppPayResult(1, payType, bean.id, 0, 0, 0)
                    }
                }
                // Opens WebActivity with two decoded extras.
                override fun onAgreementClick() {
                    val intent = Intent(this@OpenVipCardTwoActivity, WebActivity::class.java)
                    intent.putExtra(
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", "")
                    )
                    intent.putExtra(
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", "")
                    )
                    startActivity(intent)
                }
            }
        ).also { it.show() }

        loadAd(157)
    }

    // 刷新配置并弹出开通成功弹窗
    fun showSuccessDialog() {
        AdConfigManager.getInstance().requestConfigFromServer(this, false)
        val successDialog = OpenVipSuccessDialog(this@OpenVipCardTwoActivity)
        successDialog.show()
        val activity = this
        successDialog.setOnDismissListener { _ ->
            eventViewModel.getRequestHomeVipEvent().value = false
            activity.finish()
        }
    }

    /**
     * Does nothing when the location has no config or its adId is 0 or less. All ad events are
     * ignored. Used for location 157 with the offer dialog and for 184 one second after initView.
     */
    private fun loadAd(id: Int) {
        val config = AdConfigManager.getInstance().getAdConfigForLocation(id) ?: return
        if (config.adId <= 0) return
        AdHelper.showAd(this, config.adPlace, object : AdHelper.AdEventListener {
            override fun onLoaded(ecpm: EcpmBean, isInterstitial: Boolean) {}
            override fun onClick() {}
            override fun onDismissed() {}
            override fun onError(error: String?) {}
            override fun onEcpmReady(ecpm: EcpmBean) {}
        })
    }

    // 弹出登录方式选择弹窗
    private fun showWxLogin() {
        wxLoginDialog?.dismiss()
        wxLoginDialog = WxLoginDialog(this, object : WxLoginDialog.LoginCallback {
            override fun onAlipayLogin() {
                wxLoginDialog?.dismiss()
                startPayFlow(1)
            }
            override fun onWechatLogin() {
                wxLoginDialog?.dismiss()
                startPayFlow(2)
            }
        })
        wxLoginDialog?.show()
    }

    private var loginRequired = false

    /**
     * loginType: 1=支付宝, 2=微信
     */
    private fun startPayFlow(loginType: Int) {
        if (loginType == 1) {// 支付宝登录
            userInfoViewModel.aliSignature()
                .observe(this@OpenVipCardTwoActivity) { bean ->
                    launchAlipayAuth(this@OpenVipCardTwoActivity, bean)
                }
            AnalyticsUtil.trackEvent(StringDecoder.decode("", ""))
        } else {// 微信登录
            loginInProgress = true
            loginRequired = false
            WxLoginUtils.loginWeChat(this)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarLightMode(this, false)
        BarUtils.transparentStatusBar(this)

        // Source page and the offer-on-start flag both come from intent extras; a missing source
        // page falls back to a decoded default.
        val fromIntent = intent.getStringExtra(StringDecoder.decode("", ""))
        sourcePage = fromIntent ?: StringDecoder.decode("", "")

        showNewPeopleDialogOnStart = intent.getBooleanExtra(StringDecoder.decode("", ""), false)

        // 关闭
        setOnclickNoRepeat(mViewBind.q) { finish() 
            eventViewModel.getRequestHomeVipEvent().value = true
        }

        // 开通按钮
        setOnclickNoRepeat(mViewBind.o) {
            //判断是否已勾选
            if (!AppConfig.isAdAllowed() && !mViewBind.p.isChecked()){
                ToastUtils.showShort(StringDecoder.decode("", ""))
                return@setOnclickNoRepeat
            }
            //thinking点击
            val xBuyBean = JSONObject().apply {
                put(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                put(StringDecoder.decode("", ""), vipPrice)
                put(StringDecoder.decode("", ""), sourcePage)
            }
            cn.thinkingdata.analytics.TDAnalytics.track(StringDecoder.decode("", ""), xBuyBean)
            if (KeyValueStore.getBoolean(StringDecoder.decode("", ""))) {
                // Already logged in, do pay
                if (payAutoRenew) {
                    payViewModel.getSdkCirclePaySign(selectedCardId, 1, promoId)
                } else {
                    payViewModel.getTradeAppPayResult(1, payType, selectedCardId, 0, 0, promoId)
                }
            } else {
                // 未登录：先登录再支付
                payAfterLogin = false
                // Example: channel type 4 with ads disallowed shows the login choice; channel type
                // 4 with ads allowed, or any other channel, goes straight to Alipay login.
                if (AppConfig.getChannelType() == 4 && !AppConfig.isAdAllowed()) {
                    showWxLogin()
                } else {
                    startPayFlow(1)
                }

            }
        }

        // 打开网页
        setOnclickNoRepeat(mViewBind.v) {
            val intent = Intent(
                this@OpenVipCardTwoActivity,
                WebActivity::class.java
            )
            intent.putExtra(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", "")
            )
            intent.putExtra(
                StringDecoder.decode("", ""),
                StringDecoder.decode(
                    "",
                    ""
                )
            )
            startActivity(intent)
        }

        // 打开网页
        setOnclickNoRepeat(mViewBind.y) {
            val intent = Intent(
                this@OpenVipCardTwoActivity,
                WebActivity::class.java
            )
            intent.putExtra(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            intent.putExtra(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", "")
            )
            startActivity(intent)
        }

        // 查询商品列表
        requestPriceConfig()
        // OnBackPressedDispatcher calls the most recently added enabled callback, so the one
        // registered further below handles back presses instead of this one.
        this.onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    eventViewModel.getRequestHomeVipEvent().value = true
                    finish()
                }
            })

        mViewBind.p.visibility = View.VISIBLE
        // The adapter supplies vipPrice and vipText already formatted, while the price observer
        // computes its own per-day text for the first item.
        priceAdapter = OpenVipPriceAdapter(priceList, object : OpenVipPriceAdapter.OnPriceSelectListener {
            override fun onPriceSelected(bean: VipPriceConfigItemBean.PayVipConfigVOBean, index: Int, vipPrice: String, vipText: String) {
                selectedPosition = index
                selectedBean = bean
                if(bean.isAlipayAutoRenew == 1){
                    payAutoRenew = true
                } else {
                    payAutoRenew = false
                }
                selectedCardId = bean.id
                selectedCardType = bean.cardType
                selectedTitle = bean.cardTitle
                
                // 更新价格显示
                this@OpenVipCardTwoActivity.vipPrice = vipPrice
                mViewBind.w.text = bean.cornerText
                
                val fullText = StringDecoder.decode("", "") + vipText + StringDecoder.decode("", "")
                setPriceText(fullText, vipText)
            }
        })
        val layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        mViewBind.z.layoutManager = layoutManager
        mViewBind.z.adapter = priceAdapter

        // Last registered, so this callback handles back. Besides finishing, it posts the login
        // result value 0x9E, like closing the offer dialog.
        this.onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    finish()
                    eventViewModel.getRequestHomeVipEvent().value = true
                    eventViewModel.getLoginResultCallback().value = 0x9E
                }
            })

        //thinking埋点
        val xInterfaceBean = JSONObject().apply {
            put(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            put(StringDecoder.decode("", ""), sourcePage)
        }
        cn.thinkingdata.analytics.TDAnalytics.track(StringDecoder.decode("", ""), xInterfaceBean)

        // Waits one second before loading the ad for location 184; a timer error is ignored.
        RxTimers.timer(1000L)
            .subscribe(
                { loadAd(184) },
                {}
            )
    }

    // 获取商品接口
    private fun requestPriceConfig() {
        payViewModel.getVipPriceConfig()
    }
}
