/*
 * Applies the second withdraw configuration in the same order as the first handler. It flags used
 * amounts and cards, preselects a card, passes the lists, text and bean to the view model, and
 * stores the result. Selection depends on the received flags set just before it, and storing
 * happens after every flag change.
 */
package com.peltenia.ptphoto.viewmodel.request

import com.blankj.utilcode.util.LogUtils
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.util.KeyValueStore
import com.peltenia.ptphoto.data.model.bean.ExtractCards
import com.peltenia.ptphoto.data.model.bean.ExtractConfig
import com.peltenia.ptphoto.data.model.bean.MineWithdrawBean

import java.util.ArrayList

class RequestMineWithdrawTwoConfigSuccessHandler(private val viewModel: RequestMineViewModel) : (MineWithdrawBean) -> Unit {
    override fun invoke(bean: MineWithdrawBean) {
        LogUtils.i(StringDecoder.decode("", ""),StringDecoder.decode("", "")+bean)
        // Builds a list holding each config's money in order, for example two configs give two
        // values. The result is null if the config list is null.
        val configSize = bean.extractConfig?.flatMap {
            arrayListOf(it.money)
        }
        KeyValueStore.putObject(StringDecoder.decode("", ""),configSize)


        if(bean.newUserUsedExtract.isNotEmpty()){
            bean.newUserUsedExtract.forEach {
                // Entries are converted with toInt and matched against config ids, so an entry 3
                // marks config id 3 received. An entry matching no id changes nothing.
                val extractConfig = getItem(bean.extractConfig, it.toInt())
                extractConfig?.received = true
            }
        }
        try {
            bean.extractCards?.filter {
                it.haveReceiveNumber == 0
            }?.forEach { data ->
                data.received = true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        KeyValueStore.putInt(StringDecoder.decode("", ""),bean.extractCardShowConditionSwitch)
        KeyValueStore.putInt(StringDecoder.decode("", ""),bean.yuanBaoExtractCardShowConditionSwitch)
        // Among cards not yet received, the last one is selected. With haveReceiveNumber values 0,
        // 2, 5, cards two and three remain, so card three is selected before the list is handed
        // on.
        if (bean.extractCards.isNotEmpty()) {
            bean.extractCards?.filter {
                !it.received
            }?.lastOrNull()?.selected = true
            viewModel.getExtractCards().value = ArrayList<ExtractCards>().apply {
                addAll(bean.extractCards)
            }
        }
        viewModel.getExtractConfigs().value = ArrayList<ExtractConfig>().apply {
            addAll(bean.extractConfig)
        }
        viewModel.getMessage().value = bean.extractExplainText

        viewModel.getMineWithdraw().value = bean
        KeyValueStore.putObject(StringDecoder.decode("", ""),bean.extractConfig)
        KeyValueStore.putObject(StringDecoder.decode("", ""),bean.extractCards)
    }
    /**
     * Scans the list in order and returns the first config with a matching id. It returns null
     * when the list is null or nothing matches.
     */
    private fun getItem(data:List<ExtractConfig>?, model:Int): ExtractConfig? {
        var viewItemExtractConfig:ExtractConfig? = null
        if (data == null) return null
        for (c:ExtractConfig in data) {
            if(c.id == model){
                viewItemExtractConfig = c
                break
            }
        }
        return viewItemExtractConfig
    }
}
