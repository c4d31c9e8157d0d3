/*
 * Runs the VIP trial purchase page: it loads price configs, shows the first one with a
 * struck-through original price and an auto-renew agreement, and starts Alipay payment when the
 * open button is tapped. Requests go out through RequestPayModel, RequestUserInfoModel and
 * RequestLoginViewModel. Their LiveData results come back through the observers registered in
 * createObserver, which hand them to the handler methods. A stored boolean flag splits the button
 * path. When the flag is unset, the button starts Alipay authorization and binding instead of
 * paying, and payment is requested later from onUserInfoLoaded, only after onLoginSuccess has set
 * pendingPay. When the flag is set, the button requests payment directly, choosing a recurring
 * sign or a one-off trade by autoRenew.
 */
package com.peltenia.ptphoto.ui.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StrikethroughSpan
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.appViewModel
import com.peltenia.ptphoto.app.base.BaseActivity1
import com.peltenia.ptphoto.app.util.KeyValueStore
import com.peltenia.ptphoto.app.util.WxLoginUtils
import com.peltenia.ptphoto.data.model.bean.AliSignBean
import com.peltenia.ptphoto.data.model.bean.AlipayVipSignBean
import com.peltenia.ptphoto.data.model.bean.AuthResult
import com.peltenia.ptphoto.data.model.bean.CommonUserInfo
import com.peltenia.ptphoto.data.model.bean.PayResult
import com.peltenia.ptphoto.data.model.bean.UserLoginInfo
import com.peltenia.ptphoto.data.model.bean.VipPriceConfigItemBean
import com.peltenia.ptphoto.databinding.ActivityTryOpenVipBinding
import com.peltenia.ptphoto.ui.widget.dialog.OpenVipSuccessDialog
import com.peltenia.ptphoto.utils.AdConfigManager
import com.peltenia.ptphoto.utils.AlipayAuthHelper
import com.peltenia.ptphoto.utils.AnalyticsUtil
import com.peltenia.ptphoto.viewmodel.request.RequestLoginViewModel
import com.peltenia.ptphoto.viewmodel.request.RequestPayModel
import com.peltenia.ptphoto.viewmodel.request.RequestUserInfoModel
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat
import org.json.JSONObject
import xxx.utils.PayUtils

/**
 * 开通VIP页面。
 * 展示VIP价格配置，发起支付宝签约或支付。
 */
class TryOpenVipActivity : BaseActivity1<BaseViewModel, ActivityTryOpenVipBinding>() {

    /**
     * The config shown on the page; set from the first list item in bindVipConfig and read by
     * updateAgreementText for the agreement wording.
     */
    private var selectedConfig: VipPriceConfigItemBean.PayVipConfigVOBean? = null
    /**
     * Id sent with every payment request; stays 0 until a price config with at least one item has
     * been bound.
     */
    private var selectedConfigId: Int = 0
    /**
     * Set only by onLoginSuccess and cleared once onUserInfoLoaded has sent a payment request, so
     * the user info refresh after a successful payment does not start another payment.
     */
    private var pendingPay = false
    /**
     * Cleared on a null sign result and in both Alipay callbacks of the two result handlers.
     */
    private var signing = false
    /**
     * True only when the bound config's isAlipayAutoRenew equals 1; it makes both payment paths
     * call getSdkCirclePaySign instead of getTradeAppPayResult.
     */
    private var autoRenew = false
    private var loginRequested = false
    private var loginRequestedFlag = false


    private val payViewModel by viewModels<RequestPayModel>()

    private val userInfoViewModel by viewModels<RequestUserInfoModel>()

    private val loginViewModel by viewModels<RequestLoginViewModel>()

    /**
     * Promotion type forwarded unchanged to both payment request methods.
     */
    private var promotionType = 1

    /**
     * Text of the first config's preferentialPrice, assigned in both branches of bindVipConfig.
     */
    private var priceText = ""

    /**
     * Passed as the second argument of getTradeAppPayResult in both one-off payment calls.
     */
    private var payType = 1

    override fun initView(savedInstanceState: Bundle?) {
        // Turns off light status bar mode and makes the status bar transparent, so the page draws
        // beneath it.
        com.blankj.utilcode.util.BarUtils.setStatusBarLightMode(this, false)
        com.blankj.utilcode.util.BarUtils.transparentStatusBar(this)
        setOnclickNoRepeat(mViewBind.imgClose) {
            // Posts true, whereas showOpenVipSuccess posts false, so observers of tryVipPageClosed
            // can tell a plain close from a close after a successful purchase.
            appViewModel().tryVipPageClosed().setValue(true)
            finish()
        }
        setOnclickNoRepeat(mViewBind.btnOpenVip) {

            // Analytics event for the tap, including the price text currently on screen.
            val thinkingData = JSONObject()
            thinkingData.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            thinkingData.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            thinkingData.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            thinkingData.put(StringDecoder.decode("", ""), mViewBind.tvTryOpenVipPrice.text.toString())
            cn.thinkingdata.analytics.TDAnalytics.track(StringDecoder.decode("", ""), thinkingData)

            // When this stored flag is unset, the tap goes to Alipay authorization and binding
            // instead of payment; the payment then waits for onLoginSuccess and onUserInfoLoaded.
            if (!KeyValueStore.getBoolean(StringDecoder.decode("", ""))) {
                startAlipaySign(1)
            } else {
                if (autoRenew) {
                    // Passes 2 as the second argument, whereas onUserInfoLoaded passes 1 after a
                    // fresh login.
                    payViewModel.getSdkCirclePaySign(selectedConfigId, 2, promotionType)
                } else {
                    payViewModel.getTradeAppPayResult(1, payType, selectedConfigId, 0, 0, promotionType)
                }
            }
        }

        // Both rule links open WebActivity with two string extras taken from decoded constants.
        setOnclickNoRepeat(mViewBind.tvAutomaticRule) {
            startActivity(
                Intent(this, WebActivity::class.java)
                    .apply {
                        putExtra(
                            StringDecoder.decode("", ""),
                            StringDecoder.decode("", "")
                        )
                        putExtra(
                            StringDecoder.decode("", ""),
                            StringDecoder.decode("", "")
                        )
                    })
        }

        setOnclickNoRepeat(mViewBind.tvOpenVipRule) {
            startActivity(
                Intent(this, WebActivity::class.java)
                    .apply {
                        putExtra(
                            StringDecoder.decode("", ""),
                            StringDecoder.decode("", "")
                        )
                        putExtra(
                            StringDecoder.decode("", ""),
                            StringDecoder.decode("", "")
                        )
                    })
        }
        // Fetches price configs; the result arrives through vipPriceConfigLiveData and is applied
        // by bindVipConfig.
        loadVipPrices()

        // An enabled callback replaces the default back handling, so the closed signal is posted
        // before finishing, just as with the close button.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                appViewModel().tryVipPageClosed().setValue(true)
                finish()
            }
        })

        // Analytics event recorded once when the page view is set up.
        val thinkingData = JSONObject()
        thinkingData.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
        thinkingData.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
        cn.thinkingdata.analytics.TDAnalytics.track(StringDecoder.decode("", ""), thinkingData)

        mViewBind.checkAgreeRule.visibility = View.GONE
    }

    override fun createObserver() {
        super.createObserver()
        // The observe calls use this activity as lifecycle owner, so they stop delivering once it
        // is destroyed.
        payViewModel.vipPriceConfigLiveData.observe(this) { bean ->
            bindVipConfig(bean)
        }

        // The two payment result handlers mainly differ on a null bean: onAlipaySignResult shows a
        // toast, while onAlipaySignRetryResult refetches the price config.
        payViewModel.sdkSignLiveData.observe(this) { bean ->
            onAlipaySignResult(bean)
        }

        payViewModel.tradeResultLiveData.observe(this) { bean ->
            onAlipaySignRetryResult(bean)
        }

        appViewModel().userLoginInfo().observeInActivity(this) { bean ->
            onLoginSuccess(bean)
        }

        userInfoViewModel.userInfoLiveData.observe(this) { userInfo ->
            onUserInfoLoaded(userInfo)
        }
    }

    /**
     * 绑定价格配置数据。
     * 展示第一个配置项的优惠价和原价，记录配置ID和自动续费状态。
     */
    private fun bindVipConfig(bean: VipPriceConfigItemBean?) {
        // Only the first item of payVipConfigVOList is used; a null bean or an empty list leaves
        // the page and all selection fields unchanged.
        bean?.let { config ->
            if (config.payVipConfigVOList.size > 0) {
                // A non-positive preferential price falls back to showing the original price:
                // preferentialPrice 0 with originalPrice 30 displays 30, while a preferentialPrice
                // of 9.9 displays 9.9.
                if (config.payVipConfigVOList[0].preferentialPrice <= 0) {
                    priceText = config.payVipConfigVOList[0].preferentialPrice.toString()
                    mViewBind.tvTryOpenVipPrice.text = config.payVipConfigVOList[0].originalPrice.toString()
                } else {
                    priceText = config.payVipConfigVOList[0].preferentialPrice.toString()
                    mViewBind.tvTryOpenVipPrice.text =
                        config.payVipConfigVOList[0].preferentialPrice.toString()
                }


                selectedConfig = config.payVipConfigVOList[0]
                // Must run after selectedConfig is assigned, because the agreement text is built
                // from it.
                updateAgreementText()

                val spannableString =
                    SpannableString(StringDecoder.decode("", "") + config.payVipConfigVOList[0].originalPrice)
                // The strikethrough covers the first (originalPrice text length + 2) characters of
                // the label; for originalPrice text 99.0, which has 4 characters, it spans indices
                // 0 to 6.
                spannableString.setSpan(StrikethroughSpan(), 0,
                    config.payVipConfigVOList[0].originalPrice.toString().length + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                mViewBind.tvOriginalPriceNumber.text = spannableString
                selectedConfigId = config.payVipConfigVOList[0].id
                // Stored here so the button and onUserInfoLoaded pick the payment type of the
                // config on screen.
                autoRenew = config.payVipConfigVOList[0].isAlipayAutoRenew == 1
            }
        }
    }

    /**
     * 支付宝签约 + 支付结果的回调。
     * 成功：弹出开通成功弹窗并刷新用户信息和价格配置；失败：显示错误提示。
     */
    private fun onAlipaySignResult(bean: AlipayVipSignBean?) {
        LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
        // A null result means no sign was obtained: the user sees a toast and signing is cleared.
        if (bean == null) {
            ToastUtils.showShort(StringDecoder.decode("", ""))
            signing = false
            return
        }
        // When sign is null nothing further happens, and signing keeps its current value.
        bean.sign?.let { sign ->
            PayUtils.instance.payWithAliPay(this, sign, { params ->
                val result = AuthResult(params, true)
                LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + result)
                if (StringDecoder.decode("", "") == result.resultStatus) {
                    // On success the dialog is shown, then account info and price config are
                    // refreshed; pendingPay is false at this point, so the user info refresh does
                    // not trigger another payment.
                    showOpenVipSuccess()
                    userInfoViewModel.getUserAccountInfo()
                    payViewModel.getVipPriceConfig()
                } else {
                    ToastUtils.showShort(StringDecoder.decode("", ""))
                }
                signing = false
            }) { error ->
                ToastUtils.showShort(StringDecoder.decode("", ""))
                signing = false
            }
        }
    }

    /**
     * Handles tradeResultLiveData. On a null bean it refetches the price config instead of showing
     * a toast; otherwise it runs the same Alipay call and success steps as onAlipaySignResult,
     * without logging.
     */
    private fun onAlipaySignRetryResult(bean: AlipayVipSignBean?) {
        if (bean == null) {
            payViewModel.getVipPriceConfig()
            signing = false
            return
        }
        bean.sign?.let { sign ->
            PayUtils.instance.payWithAliPay(this, sign, { params ->
                val result = AuthResult(params, true)
                if (StringDecoder.decode("", "") == result.resultStatus) {
                    showOpenVipSuccess()
                    userInfoViewModel.getUserAccountInfo()
                    payViewModel.getVipPriceConfig()
                } else {
                    ToastUtils.showShort(StringDecoder.decode("", ""))
                }
                signing = false
            }) { code ->
                ToastUtils.showShort(StringDecoder.decode("", ""))
                signing = false
            }
        }
    }

    /**
     * 登录成功后获取用户信息，为接下来的支付流程做准备。
     */
    private fun onLoginSuccess(info: UserLoginInfo) {
        // Marks a payment as pending and fetches account info, so that onUserInfoLoaded decides
        // whether to pay.
        ToastUtils.showShort(StringDecoder.decode("", ""))
        pendingPay = true
        userInfoViewModel.getUserAccountInfo()
    }

    /**
     * 用户信息加载后，如果已VIP则提示并退出，否则发起支付。
     */
    private fun onUserInfoLoaded(info: CommonUserInfo) {
        if (pendingPay) {
            // With memberType above 0 the page shows a toast and finishes without a payment
            // request; pendingPay is left true in that case.
            if (info.userInfoVo.memberType > 0) {
                ToastUtils.showShort(StringDecoder.decode("", ""))
                finish()
                return
            }
            // Chooses the request by autoRenew, passing 1 as the second argument of
            // getSdkCirclePaySign.
            if (autoRenew) {
                payViewModel.getSdkCirclePaySign(selectedConfigId, 1, promotionType)
            } else {
                payViewModel.getTradeAppPayResult(1, payType, selectedConfigId, 0, 0, promotionType)
            }
            pendingPay = false
        }
    }

    private fun loadVipPrices() {
        payViewModel.getVipPriceConfig()
    }

    /**
     * 发起签名流程。type=1走支付宝授权，其他走微信登录。
     */
    private fun startAlipaySign(type: Int) {
        // With type 1 it observes aliSignature() and passes each emitted AliSignBean to
        // onAliSignInfo. Any other type resets the two login fields and starts WeChat login.
        if (type == 1) {
            userInfoViewModel.aliSignature().observe(this) { bean ->
                onAliSignInfo(bean)
            }
            AnalyticsUtil.trackEvent(StringDecoder.decode("", ""))
        } else {
            loginRequested = true
            loginRequestedFlag = false
            WxLoginUtils.loginWeChat(this)
        }
    }

    private fun onAliSignInfo(bean: AliSignBean) {
        // Opens Alipay authorization with the URL from the sign bean; only the success callback
        // acts on the outcome.
        AlipayAuthHelper.authenticate(this, bean.url, object : AlipayAuthHelper.AuthCallback {
            override fun onSuccess(code: Boolean, result: PayResult?) {
                // The stored flag is checked again, so binding is skipped if it was set in the
                // meantime; the auth code text is sent together with 0.
                if (!KeyValueStore.getBoolean(StringDecoder.decode("", ""))) {
                    loginViewModel.bindAlipay(result?.getAuthCode().toString(), 0)
                }
            }

            override fun onFailure(errorCode: String?, msg: String?) {

            }
        })
    }

    private fun updateAgreementText() {
        // Default suffix, replaced by one of three labels when alipayAutoRenewTimeUnit is 1, 2 or
        // 3; any other unit keeps the default.
        var tailLabel = StringDecoder.decode("", "")
        if (selectedConfig != null) {
            if (selectedConfig!!.alipayAutoRenewTimeUnit == 1) {
                tailLabel = StringDecoder.decode("", "")
            } else if (selectedConfig != null && selectedConfig!!.alipayAutoRenewTimeUnit == 2) {
                tailLabel = StringDecoder.decode("", "")
            } else if (selectedConfig != null && selectedConfig!!.alipayAutoRenewTimeUnit == 3) {
                tailLabel = StringDecoder.decode("", "")
            }
        }
        // Built from the card title (used twice), the renewal amount, and the renewal time with
        // its unit label. A null selectedConfig would put the text null into each slot, but this
        // method is only called from bindVipConfig after selectedConfig is set.
        val msg =
            StringDecoder.decode("", "") +
                    "${selectedConfig?.cardTitle}" +
                    StringDecoder.decode("", "") +
                    "${selectedConfig?.cardTitle}" +
                    StringDecoder.decode("", "")  +
                    "${selectedConfig?.alipayAutoRenewAmount}" +
                    StringDecoder.decode("", "") +
                    "${selectedConfig?.alipayAutoRenewTime}" + tailLabel + StringDecoder.decode("", "")
        // LinkMovementMethod is needed for the TextView to dispatch taps to the ClickableSpans
        // below.
        mViewBind.tvPayExplain.movementMethod = LinkMovementMethod.getInstance()
        mViewBind.tvPayExplain.text = SpanUtils()
            .append(msg)
            .append(StringDecoder.decode("", ""))
            .setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val intent = Intent(this@TryOpenVipActivity, WebActivity::class.java)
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

                override fun updateDrawState(paint: TextPaint) {
                    // Sets only the link colour; super is not called, so the default link styling
                    // is not applied.
                    paint.color = Color.parseColor(StringDecoder.decode("", ""))
                }
            })
            .append(StringDecoder.decode("", ""))
            .append(StringDecoder.decode("", ""))
            .setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val intent = Intent(this@TryOpenVipActivity, WebActivity::class.java)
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

                override fun updateDrawState(paint: TextPaint) {
                    paint.color = Color.parseColor(StringDecoder.decode("", ""))
                }
            })
            .create()
    }

    private fun showOpenVipSuccess() {
        // Refreshes the ad config from the server, with false as the second argument, once a
        // purchase has succeeded.
        AdConfigManager.getInstance().requestConfigFromServer(this, false)
        val dialog =
            OpenVipSuccessDialog(this)
        dialog.show()
        // The page closes only when the dialog is dismissed, posting false to tryVipPageClosed
        // instead of the true posted by the close button and back.
        dialog.setOnDismissListener {
            appViewModel().tryVipPageClosed().setValue(false)
            finish()
        }
    }
}
