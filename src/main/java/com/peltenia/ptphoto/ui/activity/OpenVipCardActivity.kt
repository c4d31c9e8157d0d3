/*
 * Shows membership purchase tiers, lets the user pick one and pays for it through Alipay, either
 * as a recurring-sign payment or as a one-off trade. Price config arrives through payViewModel's
 * LiveData. The last entry is split off as the new-user offer, the rest fill a horizontal list,
 * and the first becomes the default selection. Before paying, the code checks a stored login flag;
 * without it the user is sent to Alipay authorization (or to a login dialog on one channel), and
 * the later loginEvent sets pendingPurchase so that the refreshed user info starts the payment.
 * The selection fields are written by the config observer and the adapter callback, and read by
 * every pay call.
 */
package com.peltenia.ptphoto.ui.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.appViewModel
import com.peltenia.ptphoto.app.base.BaseActivity1
import com.peltenia.ptphoto.app.util.KeyValueStore
import com.peltenia.ptphoto.app.util.TextFormatUtils
import com.peltenia.ptphoto.app.util.WxLoginUtils
import com.peltenia.ptphoto.data.model.bean.AliSignBean
import com.peltenia.ptphoto.data.model.bean.AuthResult
import com.peltenia.ptphoto.data.model.bean.EcpmBean
import com.peltenia.ptphoto.data.model.bean.PayResult
import com.peltenia.ptphoto.data.model.bean.VipPriceConfigItemBean
import com.peltenia.ptphoto.databinding.ActivityOpenVipCardBinding
import com.peltenia.ptphoto.ui.adapter.OpenVipPriceAdapter
import com.peltenia.ptphoto.ui.widget.dialog.OpenVipNewPeopleDialog
import com.peltenia.ptphoto.ui.widget.dialog.OpenVipSuccessDialog
import com.peltenia.ptphoto.ui.widget.dialog.WxLoginDialog
import com.peltenia.ptphoto.utils.AdHelper
import com.peltenia.ptphoto.utils.AdConfigManager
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

class OpenVipCardActivity : BaseActivity1<BaseViewModel, ActivityOpenVipCardBinding>() {
    // 新人礼弹窗
    private var newPeopleDialog: OpenVipNewPeopleDialog? = null

    // 登录后是否在刷新用户信息时发起支付
    private var pendingPurchase = false

    // 加载价格后是否弹出新人礼弹窗
    private var shouldShowNewPeople = false

    /**
     * True when the selected tier has isAlipayAutoRenew == 1; it picks getSdkCirclePaySign over
     * getTradeAppPayResult at every pay site.
     */
    private var autoRenew = false
    /**
     * Nothing in this class changes it, so getTradeAppPayResult always gets 1 as its second
     * argument from here.
     */
    private var periodType = 1
    /**
     * Replaced in initView by the intent extra, then sent with the analytics events and passed to
     * the new-user dialog as its openSource.
     */
    private var sourcePage = StringDecoder.decode("", "")
    /**
     * Id of the chosen tier; both pay calls send it for the normal (non new-user) purchase.
     */
    private var selectedCardId = 0
    /**
     * Stays 0 in this class; it is still passed to the normal pay calls, while the new-user
     * confirm path passes a literal 0 instead.
     */
    private var couponId = 0
    /**
     * Sent as an analytics property on the pay click; set from preferentialPrice on load and from
     * the adapter's priceValue on selection.
     */
    private var priceText = ""
    /**
     * Default tier after each config load; the adapter callback replaces it.
     */
    private var selectedBean: VipPriceConfigItemBean.PayVipConfigVOBean? = null
    /**
     * The last entry of each loaded config; it is removed from priceList and shown only in the
     * new-user dialog.
     */
    private var newPeopleBean: VipPriceConfigItemBean.PayVipConfigVOBean? = null

    private var priceAdapter: OpenVipPriceAdapter? = null
    private var selectedIndex = 0
    /**
     * Chooses the divisor for the per-period price shown under the list (see the when block in the
     * config observer).
     */
    private var cardType = 0
    private var cardTitle = ""

    /**
     * Reset to false whenever an Alipay sign or trade attempt ends: on a null response, on the
     * result callback, or on the failure callback.
     */
    var signInProgress: Boolean = false

    // 登录弹窗
    private var wxLoginDialog: WxLoginDialog? = null

    // 登录后是否按新人礼档位支付
    private var payAfterLogin = false

    /**
     * Set by the WeChat branch of startPay, together with payPending cleared.
     */
    private var wxLoginPending = false
    private var payPending = false

    /**
     * All three view models come from viewModels(), so they are scoped to this activity and
     * survive configuration changes.
     */
    private val payViewModel: RequestPayModel by viewModels()
    private val userInfoViewModel: RequestUserInfoModel by viewModels()
    private val loginViewModel: RequestLoginViewModel by viewModels()

    /**
     * The same list instance is handed to OpenVipPriceAdapter, so it is cleared and refilled in
     * place and then followed by notifyDataSetChanged.
     */
    private val priceList = arrayListOf<VipPriceConfigItemBean.PayVipConfigVOBean>()


    override fun createObserver() {
        super.createObserver()

        // Rebuilds the selection state each time the config is emitted, including the reloads
        // requested after a successful payment.
        payViewModel.vipPriceConfigLiveData.observe(this){
            it?.let {

                // On an empty list the previous prices and selection stay as they were; only the
                // new-user check below still runs.
                if (it.payVipConfigVOList.size>0){
                    priceList.clear()
                    priceList.addAll(it.payVipConfigVOList)

                    // Order matters: selectedBean is read before the removal, and newPeopleBean is
                    // the last entry. With 4 entries, indices 0..2 stay in the list and index 3
                    // becomes the new-user offer.
                    selectedBean = priceList[0]
                    newPeopleBean = priceList[it.payVipConfigVOList.size - 1]
                    priceList.removeAt(priceList.size - 1)


                    // Reads index 0 of the original list, which is the same entry as priceList[0]
                    // while more than one entry was loaded.
                    autoRenew = it.payVipConfigVOList[0].isAlipayAutoRenew  == 1

                    selectedIndex = 0
                    selectedCardId = priceList[0].id
                    cardType = priceList[0].cardType
                    cardTitle =  priceList[0].cardTitle

                    mViewBind.w.text = priceList[0].cornerText
                    // Per-period figure from preferentialPrice: cardType 2 divides by 7, 3 by 30,
                    // 4 by 90, 5 by 365, and any other type by 30; type 6 shows no amount. For
                    // example, 30 with cardType 3 gives formatFloor(1.0).
                    val prices = when (cardType){
                        6 ->{StringDecoder.decode("","")}
                        2 ->{ TextFormatUtils.formatFloor(priceList[0].preferentialPrice/7.0) + StringDecoder.decode("","") }
                        3 ->{TextFormatUtils.formatFloor(priceList[0].preferentialPrice/30.0) + StringDecoder.decode("","")}
                        4 ->{TextFormatUtils.formatFloor(priceList[0].preferentialPrice/90.0) + StringDecoder.decode("","")}
                        5 ->{TextFormatUtils.formatFloor(priceList[0].preferentialPrice/365.0) + StringDecoder.decode("","")}
                        else -> {TextFormatUtils.formatFloor(priceList[0].preferentialPrice/30.0) + StringDecoder.decode("","")}
                    }

                    // The computed amount is wrapped in fixed text and passed again as the part to
                    // highlight.
                    setPriceSpan( StringDecoder.decode("","") +prices +StringDecoder.decode("",""),prices)

                    // Only the first row starts selected, matching selectedIndex = 0.
                    priceList.forEachIndexed { i, item ->
                        item.isSelect = i == 0
                    }
                    priceText = selectedBean?.preferentialPrice.toString()

                    priceAdapter?.notifyDataSetChanged()

                }

                // showNewPeopleDialog does nothing while newPeopleBean is null, so this is
                // harmless when no config has loaded yet.
                if (shouldShowNewPeople) {
                    showNewPeopleDialog()
                }

            }
        }

        // Result of the recurring-sign request. A null value means the request failed; a value
        // whose sign is null does nothing.
        payViewModel.sdkSignLiveData.observe(this){

            com.blankj.utilcode.util.LogUtils.i(StringDecoder.decode("",""), StringDecoder.decode("",""))
            if (it == null){
                ToastUtils.showShort(StringDecoder.decode("",""))
                signInProgress = false
            }else{
                // payWithAliPay takes a result callback and a failure callback; both clear
                // signInProgress.
                it.sign?.let { sign->
                    PayUtils.instance.payWithAliPay(this,sign,
                        { resultMap ->
                            val bean = AuthResult(resultMap, true)
                            com.blankj.utilcode.util.LogUtils.i(StringDecoder.decode("",""), StringDecoder.decode("","")+bean.resultStatus)
                            // Only a matching resultStatus counts as paid. Then the success dialog
                            // opens and the account info and prices are fetched again, so
                            // membership and tiers reflect the purchase.
                            if (StringDecoder.decode("","") == bean.resultStatus) {
                                showVipSuccessDialog()
                                userInfoViewModel.getUserAccountInfo()
                                payViewModel.getVipPriceConfig()

                            } else {
                                ToastUtils.showShort(StringDecoder.decode("",""))
                            }
                            signInProgress = false
                        },
                        {
                            ToastUtils.showShort(StringDecoder.decode("",""))
                            signInProgress = false
                        })
                }
            }
        }

        // Same flow as the sign observer, but for one-off trades; a null result reloads the price
        // config instead of showing a toast.
        payViewModel.tradeResultLiveData.observe(this){
            if (it == null){
                payViewModel.getVipPriceConfig()
                signInProgress = false
            }else{
                it.sign?.let { sign->
                    PayUtils.instance.payWithAliPay(this,sign,
                        { resultMap ->
                            val bean = AuthResult(resultMap, true)
                            if (StringDecoder.decode("","") == bean.resultStatus) {
                                showVipSuccessDialog()
                                userInfoViewModel.getUserAccountInfo()
                                payViewModel.getVipPriceConfig()
                            } else {
                                ToastUtils.showShort(StringDecoder.decode("",""))
                            }
                            signInProgress = false
                        },
                        {
                            ToastUtils.showShort(StringDecoder.decode("",""))
                            signInProgress = false
                        })
                }
            }
        }

        // Fired app-wide after login; setting pendingPurchase before requesting user info lets the
        // userInfo observer below continue the purchase.
        appViewModel().loginEvent.observeInActivity(this) {
            ToastUtils.showShort(StringDecoder.decode("",""))
            pendingPurchase = true
            userInfoViewModel.getUserAccountInfo()
        }
        // Acts only while a purchase is pending. A user with memberType > 0 is told so and the
        // page closes without paying.
        userInfoViewModel.userInfoLiveData.observe(this) {
            if (pendingPurchase) {
                if (it.userInfoVo.memberType > 0){
                    ToastUtils.showShort(StringDecoder.decode("",""))
                    finish()
                    return@observe
                }
                // payAfterLogin is set to true only from the new-user dialog, and that dialog is
                // built only inside newPeopleBean?.let, so the !! below has a value on that path.
                if (payAfterLogin){
                    if (newPeopleBean!!.isAlipayAutoRenew ==1 ){
                        payViewModel.getSdkCirclePaySign(newPeopleBean!!.id,1,couponId)
                    }else{
                        payViewModel.getTradeAppPayResult(1,periodType,newPeopleBean!!.id,0,0, couponId)
                    }
                }else{
                    if (autoRenew) {
                        payViewModel.getSdkCirclePaySign(selectedCardId,1,couponId)
                    } else {
                        payViewModel.getTradeAppPayResult(1,periodType,selectedCardId,0,0, couponId)
                    }
                }
                // Cleared after the pay request so that later user-info refreshes, such as the one
                // after a successful payment, do not start another payment.
                pendingPurchase = false
            }
        }

    }

    override fun initView(savedInstanceState: Bundle?) {
        com.blankj.utilcode.util.BarUtils.setStatusBarLightMode(this, false)
        com.blankj.utilcode.util.BarUtils.transparentStatusBar(this)

        // Both extras are optional; missing ones fall back to a fixed source name and to no
        // new-user dialog.
        sourcePage = intent.getStringExtra(StringDecoder.decode("","")) ?: StringDecoder.decode("","")
        shouldShowNewPeople = intent.getBooleanExtra(StringDecoder.decode("",""), false)

        // Close button: finishes and raises exitFlag, as the back handlers do.
        setOnclickNoRepeat(
            mViewBind.q
        ) {
            finish()
            appViewModel().exitFlag.value = true
        }

        // Pay button. The agreement box must be ticked only when ads are not allowed, which is
        // also the only case in which the box is visible.
        setOnclickNoRepeat(
            mViewBind.o
        ) {
            // 协议未勾选时，阻止支付
            if (!AppConfig.isAdAllowed() && !mViewBind.p.isChecked) {
                ToastUtils.showShort(StringDecoder.decode("",""))
                return@setOnclickNoRepeat
            }
            val stPropData = JSONObject()
            stPropData.put(StringDecoder.decode("",""), StringDecoder.decode("",""))
            stPropData.put(StringDecoder.decode("",""), priceText)
            stPropData.put(StringDecoder.decode("",""), sourcePage)
            cn.thinkingdata.analytics.TDAnalytics.track(StringDecoder.decode("",""), stPropData)

            // Without the stored login flag, payment waits for login. Channel 4 without ads offers
            // a choice of login, and every other case goes straight to Alipay authorization.
            if (!KeyValueStore.getBoolean(StringDecoder.decode("",""))) {
                payAfterLogin = false
                if (AppConfig.getChannelType() == 4 && !AppConfig.isAdAllowed()) {
                    showWxLoginDialog()
                } else {
                    startPay(1)
                }
                return@setOnclickNoRepeat
            }
            // Already logged in: pay at once for the selected tier.
            if (autoRenew) {
                payViewModel.getSdkCirclePaySign(selectedCardId,1,couponId)
            } else {
                payViewModel.getTradeAppPayResult(1,periodType,selectedCardId,0,0,couponId)
            }
        }

        setOnclickNoRepeat(
            mViewBind.v
        ) {
            val intent = Intent(this, WebActivity::class.java)
            intent.putExtra(StringDecoder.decode("",""), StringDecoder.decode("",""))
            intent.putExtra(StringDecoder.decode("",""), StringDecoder.decode("",""))
            startActivity(intent)
        }
        setOnclickNoRepeat(
            mViewBind.y
        ) {
            val intent = Intent(this, WebActivity::class.java)
            intent.putExtra(StringDecoder.decode("",""), StringDecoder.decode("",""))
            intent.putExtra(StringDecoder.decode("",""), StringDecoder.decode("",""))
            startActivity(intent)
        }

        // The response arrives through vipPriceConfigLiveData in createObserver.
        requestPayInfo()

        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                appViewModel().exitFlag.value = true
                finish()
            }
        })

        // 按配置显示或隐藏协议勾选框
        if (!AppConfig.isAdAllowed()) {
            mViewBind.p.visibility = View.VISIBLE
        } else {
            mViewBind.p.visibility = View.GONE
        }

        // Row taps copy the tapped tier into the selection fields; priceKey is the text
        // highlighted in the price line.
        priceAdapter = OpenVipPriceAdapter(priceList, object : OpenVipPriceAdapter.OnPriceSelectListener {
            override fun onPriceSelected(bean: VipPriceConfigItemBean.PayVipConfigVOBean, position: Int, priceValue: String, priceKey: String) {
                selectedIndex = position
                selectedBean = bean
                autoRenew = bean.isAlipayAutoRenew  == 1
                selectedCardId = bean.id
                cardType = bean.cardType
                cardTitle = bean.cardTitle

                priceText = priceValue
                mViewBind.w.text = bean.cornerText
                setPriceSpan(StringDecoder.decode("","")+priceKey+StringDecoder.decode("",""),priceKey)
            }
        })
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        mViewBind.z.layoutManager = layoutManager
        mViewBind.z.adapter = priceAdapter


        // Back press finishes the page, raises exitFlag and sets tabLiveData to 158, the same as
        // closing the new-user dialog.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
                appViewModel().exitFlag.value = true
                appViewModel().tabLiveData.value = 158
            }
        })

        // Page-view event carrying the source page.
        val stProp = JSONObject()
        stProp.put(StringDecoder.decode("",""), StringDecoder.decode("",""))
        stProp.put(StringDecoder.decode("",""), sourcePage)
        cn.thinkingdata.analytics.TDAnalytics.track(StringDecoder.decode("",""), stProp)

        // After a 1000 ms delay, shows the ad for location 184 if one is configured; timer errors
        // go to the empty handler.
        RxTimers.timer((1*1000).toLong())
            .subscribe({
                showAdForPosition(184)
            }) { }
    }

    /**
     * type 1 starts Alipay authorization; any other value starts WeChat login.
     */
    private fun startPay(type: Int) {
        if (type == 1) {
            // Every call adds another observer to the LiveData returned by aliSignature, and each
            // emitted signature starts an authorization.
            userInfoViewModel.aliSignature().observe(this) {
                launchAlipayAuth(this, it)
            }
            AnalyticsUtil.trackEvent(StringDecoder.decode("",""))
        } else {
            // 微信登录
            wxLoginPending = true
            payPending = false
            WxLoginUtils.loginWeChat(this)
        }

    }

    /**
     * On success the Alipay auth code is bound only if the login flag is still unset; failures are
     * ignored. The purchase resumes only when loginEvent fires.
     */
    private fun launchAlipayAuth(activity: OpenVipCardActivity, info: AliSignBean) {
        AlipayAuthHelper.authenticate(activity, info.url, object : AlipayAuthHelper.AuthCallback {
            override fun onSuccess(isSuccess: Boolean, result: PayResult?) {
                if (!KeyValueStore.getBoolean(StringDecoder.decode("",""))) {
                    loginViewModel.bindAlipay(result?.authCode.toString(), 0)
                }
            }

            override fun onFailure(statusCode: String, statusResult: String) {
            }
        })
    }

    private fun requestPayInfo() {
        payViewModel.getVipPriceConfig()
    }


    /**
     * Sets the price line with the price part highlighted. The first matching feature flag picks
     * the color; C, B0, J and B scale the highlight by 2.0f, all others by 1.5f.
     */
    private fun setPriceSpan(totalPrice: String, price: String) {
        when {
            AppConfig.isFeatureC() -> {
                mViewBind.x.text = HighlightSpans.highlight(totalPrice, price, Color.parseColor(StringDecoder.decode("","")), 2.0f, null)
            }
            AppConfig.isFeatureB0() -> {
                mViewBind.x.text = HighlightSpans.highlight(totalPrice, price, Color.parseColor(StringDecoder.decode("","")), 2.0f, null)
            }
            AppConfig.isFeatureJ() || AppConfig.isFeatureB() -> {
                mViewBind.x.text = HighlightSpans.highlight(totalPrice, price, Color.parseColor(StringDecoder.decode("","")), 2.0f, null)
            }
            AppConfig.isFeatureQ() -> {
                mViewBind.x.text = HighlightSpans.highlight(totalPrice, price, Color.parseColor(StringDecoder.decode("","")), 1.5f, null)
            }
            AppConfig.isFeatureL() -> {
                mViewBind.x.text = HighlightSpans.highlight(totalPrice, price, Color.parseColor(StringDecoder.decode("","")), 1.5f, null)
            }
            AppConfig.isFeatureI() -> {
                mViewBind.x.text = HighlightSpans.highlight(totalPrice, price, Color.parseColor(StringDecoder.decode("","")), 1.5f, null)
            }
            else -> {
                mViewBind.x.text = HighlightSpans.highlight(totalPrice, price, Color.parseColor(StringDecoder.decode("","")), 1.5f, null)
            }
        }
    }

    /**
     * Needs a loaded new-user tier. Closing the dialog leaves the page the same way the back
     * handler does.
     */
    private fun showNewPeopleDialog(){
        newPeopleBean?.let {
            newPeopleDialog = OpenVipNewPeopleDialog(
                context = this,
                openSource = sourcePage,
                payConfig = it,
                callBack = object : OpenVipNewPeopleDialog.VipDialogCallback {
                    override fun onClose() {
                        finish()
                        appViewModel().exitFlag.value = true
                        appViewModel().tabLiveData.value = 158
                    }

                    // Without login, payAfterLogin makes the post-login observer pay for
                    // newPeopleBean rather than the list selection. With login, it pays for the
                    // dialog's bean at once, always with coupon 0.
                    override fun onConfirmPay(bean: VipPriceConfigItemBean.PayVipConfigVOBean) {
                        // 未登录时先登录，登录后按新人礼档位支付
                        if (!KeyValueStore.getBoolean(StringDecoder.decode("",""))) {
                            payAfterLogin = true
                            startPay(1)
                            return
                        }
                        if (bean.isAlipayAutoRenew == 1) {
                            payViewModel.getSdkCirclePaySign(bean.id, 1, 0)
                        } else {
                            payViewModel.getTradeAppPayResult(1, periodType, bean.id, 0, 0, 0)
                        }
                    }

                    override fun onAgreementClick() {
                        val intent = Intent(this@OpenVipCardActivity, WebActivity::class.java)
                        intent.putExtra(StringDecoder.decode("",""), StringDecoder.decode("",""))
                        intent.putExtra(StringDecoder.decode("",""), StringDecoder.decode("",""))
                        startActivity(intent)
                    }
                }
            )
            newPeopleDialog?.show()

            // 新人礼弹窗对应的广告位
            showAdForPosition(157)
        }
    }

    /**
     * 开通成功弹窗
     */
    fun showVipSuccessDialog() {
        // Re-fetches the ad config from the server after a purchase, before the dialog opens.
        AdConfigManager.getInstance().requestConfigFromServer(this, false)

        val successDialog = OpenVipSuccessDialog(this)
        successDialog.show()
        val activity = this
        // Unlike the other exits, this clears exitFlag to false before finishing.
        successDialog.setOnDismissListener {
            // 关闭后退出开通页面
            appViewModel().exitFlag.value = false
            activity.finish()
        }
    }

    /**
     * 根据位置ID显示广告（仅在配置了广告时展示）
     */
    private fun showAdForPosition(locationId: Int) {
        // No ad is shown when the location has no config or its adId is not positive; all listener
        // events are ignored.
        val config = AdConfigManager.getInstance().getAdConfigForLocation(locationId)
        if (config != null && config.adId > 0) {
            AdHelper.showAd(
                this,
                config.adPlace,
                object : AdHelper.AdEventListener {
                    override fun onEcpmReady(ecpm: EcpmBean) {}
                    override fun onLoaded(ecpm: EcpmBean, paid: Boolean) {}
                    override fun onClick() {}
                    override fun onDismissed() {}
                    override fun onError(code: String) {}
                }
            )
        }
    }

    /**
     * The old dialog is dismissed before being replaced, so at most one stays open. Each choice
     * dismisses it and starts the matching login; payAfterLogin was already cleared by the pay
     * click.
     */
    private fun showWxLoginDialog() {
        wxLoginDialog?.dismiss()
        wxLoginDialog = WxLoginDialog(this, object : WxLoginDialog.LoginCallback {
            override fun onWechatLogin() {
                wxLoginDialog?.dismiss()
                startPay(2)
            }

            override fun onAlipayLogin() {
                wxLoginDialog?.dismiss()
                startPay(1)
            }
        })
        wxLoginDialog?.show()
    }

}
