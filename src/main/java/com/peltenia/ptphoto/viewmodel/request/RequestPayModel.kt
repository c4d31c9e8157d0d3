/*
 * Runs three payment-related network calls, each through request with a fetch block, a success
 * handler and an error handler, and publishes each result in its own LiveData field. On failure
 * the sign and trade methods publish null. The price-config method publishes nothing on failure.
 * signStatusLiveData is never written here; the sign-status handler classes write it through their
 * reference to this model.
 */
package com.peltenia.ptphoto.viewmodel.request

import com.peltenia.ptphoto.app.network.getApiService
import com.peltenia.ptphoto.data.repository.request.getSdkCirclePaySign
import com.peltenia.ptphoto.data.repository.request.getVipPriceConfig
import kotlinx.coroutines.coroutineScope
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.util.KeyValueStore
import com.peltenia.ptphoto.data.model.bean.AlipayVipSignBean
import com.peltenia.ptphoto.data.model.bean.VipPriceConfigItemBean
import com.peltenia.ptphoto.data.repository.request.getHttpRequestManger
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request

class RequestPayModel : BaseViewModel() {
    /**
     * Set only on success, so after a failed fetch observers keep whatever value they last
     * received.
     */
    val vipPriceConfigLiveData = MutableLiveData<VipPriceConfigItemBean>()
    val tradeResultLiveData = MutableLiveData<AlipayVipSignBean?>()
    val sdkSignLiveData = MutableLiveData<AlipayVipSignBean?>()
    val signStatusLiveData = MutableLiveData<Boolean?>()
    /**
     * Success publishes the returned sign bean. Failure publishes null, toasts errorMsg only when
     * it is non-null, and logs the exception message.
     */
    fun getSdkCirclePaySign(cardId: Int, signType: Int, activateDiscounts: Int) {
        request({
            coroutineScope { getSdkCirclePaySign(cardId, signType, activateDiscounts) }
        }, { result ->
            sdkSignLiveData.value = result
        }, { error ->
            sdkSignLiveData.value = null
            error.errorMsg?.let {
                ToastUtils.showShort(it)
            }
            LogUtils.i(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", "") + error.message
            )
        })
    }

    fun getTradeAppPayResult(
        goodsType: Int,
        payType: Int,
        cardId: Int,
        goodsId: Int,
        unlockVideoType: Int,
        activateDiscounts: Int
    ) {
        request({
            getApiService().requestTradeAppPay(goodsType, payType, cardId, goodsId, unlockVideoType, activateDiscounts)
        }, { result ->
            tradeResultLiveData.value = result
        }, { error ->
            tradeResultLiveData.value = null
            // Unlike the sign call, this toast shows responseData rather than errorMsg.
            error.responseData?.let {
                ToastUtils.showShort(it)
            }
            LogUtils.i(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", "") + error.message
            )
        })
    }

    fun getVipPriceConfig() {
        request({
            getHttpRequestManger().getVipPriceConfig()
        }, { result ->
            vipPriceConfigLiveData.value = result
            // The trial flag is stored only when at least one price entry exists
            if (result.payVipConfigVOList.size > 0) {
                // The stored value is the inverse of isTrialMode, and only the first entry is
                // read: isTrialMode 0 stores 1, and any other value, say 1, stores 0.
                if (result.payVipConfigVOList[0].isTrialMode == 0) {
                    KeyValueStore.putInt(StringDecoder.decode("", ""), 1)
                } else {
                    KeyValueStore.putInt(StringDecoder.decode("", ""), 0)
                }
            }
        }, { error ->
            LogUtils.i(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", "") + error.message
            )
        })
    }
}
