/*
 * Holds observable state for the mine screen's withdraw, extract, gift-reward and feedback data,
 * and turns fetched reward configurations into that state. handleLowGiftYuanBaoConfig and
 * showOtherReward number each reward item from 1, tag the bean with a type, publish it to
 * giftYuanBao or otherRewardBean, and store flags in KeyValueStore. getLowGiftYuanBaoConfigSuccess
 * feeds handleLowGiftYuanBaoConfig, and getLowGiftYuanBaoConfigError clears giftYuanBao to null.
 * submitSuggestion runs its request through the framework's request helper and maps the outcome to
 * a Boolean in submitResult.
 */
package com.peltenia.ptphoto.viewmodel.request

import androidx.lifecycle.MutableLiveData

import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.util.KeyValueStore
import com.peltenia.ptphoto.data.model.bean.ExtractCards
import com.peltenia.ptphoto.data.model.bean.ExtractConfig
import com.peltenia.ptphoto.data.model.bean.LowGiftYuanBaoBean
import com.peltenia.ptphoto.data.model.bean.MineWithdrawBean
import com.peltenia.ptphoto.data.model.bean.SubmitSuggestionBean
import com.peltenia.ptphoto.data.model.bean.WithdrawHelpConfig
import com.peltenia.ptphoto.data.model.bean.WithdrawlConditionBean
import com.peltenia.ptphoto.utils.AnalyticsUtil
import com.peltenia.ptphoto.utils.StringConstants

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request

class RequestMineViewModel : BaseViewModel() {
    private var extractConfigs = MutableLiveData<List<ExtractConfig>>()
    private var extractCards = MutableLiveData<List<ExtractCards>>()
    private var mineWithdraw = MutableLiveData<MineWithdrawBean>()
    private var message = MutableLiveData<String>()
    private var giftYuanBao = MutableLiveData<LowGiftYuanBaoBean>()
    private var otherRewardBean = MutableLiveData<LowGiftYuanBaoBean>()
    private var withdrawHelpConfigs = MutableLiveData<List<WithdrawHelpConfig>>()
    private var submitResult = MutableLiveData<Boolean>()
    private var withdrawCondition = MutableLiveData<WithdrawlConditionBean>()
    /**
     * Keyed by an Int and allows null values; getGiftYuanBaoCache returns this same instance, so
     * every caller shares and mutates one map.
     */
    private var giftYuanBaoCache = HashMap<Int, LowGiftYuanBaoBean?>()
    private var typeSet = HashSet<Int>()
    private val userInfoModel = RequestUserInfoModel()

    fun getExtractCards(): MutableLiveData<List<ExtractCards>> {
        return extractCards
    }

    /**
     * Set only by handleLowGiftYuanBaoConfig when its bean is non-null; stays 0 until then and is
     * left unchanged when a null bean arrives.
     */
    private var currentType = 0
    fun showOtherReward(bean: LowGiftYuanBaoBean?) {
        // A null bean is ignored, so otherRewardBean and the stored value keep their previous
        // state.
        bean?.apply {
            // Ids follow list position from 1, overwriting any ids the items carried: three items
            // get ids 1, 2 and 3.
            for ((index, i) in lowGiftYuanBaoOtherRewardList.withIndex()) {
                i.id = index + 1
            }
            // The type is set before publishing so observers read the bean already tagged with 9.
            type = 9
            otherRewardBean.value = this
            // Stored after the bean is published, so an observer reacting synchronously to the
            // LiveData may still read the previous stored value.
            KeyValueStore.putInt(StringDecoder.decode("", ""), isTransitionAfterReceive)
        }

    }

    fun handleLowGiftYuanBaoConfig(type: Int, bean: LowGiftYuanBaoBean?) {
        // A null bean skips everything, including the currentType update.
        bean?.apply {
            currentType = type
            for ((index, i) in lowGiftYuanBaoRewardList.withIndex()) {
                i.id = index + 1
            }
            // Stores true only when the template exists and its suggestionSwitch equals 1; a
            // missing template or any other value stores false.
            KeyValueStore.putBoolean(StringDecoder.decode("", ""),
                    this.lowGiftYuanBaoTemplate?.suggestionSwitch == 1)


            // Inside apply, a bare type resolves to the function parameter, so this. is needed to
            // assign the bean's own field.
            this.type = type
            giftYuanBao.value = this
            KeyValueStore.putInt(StringDecoder.decode("", ""), isTransitionAfterReceive)
        }
    }

    fun getGiftYuanBao(): MutableLiveData<LowGiftYuanBaoBean> {
        return giftYuanBao
    }

    fun getOtherRewardBean(): MutableLiveData<LowGiftYuanBaoBean> {
        return otherRewardBean
    }


    fun getMineWithdraw(): MutableLiveData<MineWithdrawBean> {
        return mineWithdraw
    }

    fun getMessage(): MutableLiveData<String> {
        return message
    }

    fun getExtractConfigs(): MutableLiveData<List<ExtractConfig>> {
        return extractConfigs
    }

    fun getTypeSet(): HashSet<Int> {
        return typeSet
    }

    fun getGiftYuanBaoCache(): HashMap<Int, LowGiftYuanBaoBean?> {
        return giftYuanBaoCache
    }





    fun getSubmitResult(): MutableLiveData<Boolean> {
        return submitResult
    }

    fun getWithdrawHelpConfigs(): MutableLiveData<List<WithdrawHelpConfig>> {
        return withdrawHelpConfigs
    }


    fun getWithdrawCondition(): MutableLiveData<WithdrawlConditionBean> {
        return withdrawCondition
    }




    fun submitSuggestion(bean: SubmitSuggestionBean) {
        request(
            {
                submitSuggestionRequest(bean)
            },

            {
                AnalyticsUtil.trackEvent(StringConstants.SUBMIT_SUGGESTION_SUCCESS)
                // Comparing with true maps any result that is not exactly true to false, so
                // observers only ever receive true or false.
                getSubmitResult().value = it == true
            },
            {
                AnalyticsUtil.trackEvent(StringConstants.SUBMIT_SUGGESTION_FAILED)
                // Failure publishes false too, so observers cannot tell a failed request from a
                // non-true success result.
                getSubmitResult().value = false
            }
        )
    }

}
