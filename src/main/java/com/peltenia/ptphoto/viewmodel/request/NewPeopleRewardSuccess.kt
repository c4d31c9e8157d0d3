/*
 * Success callback for the new-user reward status request. It turns the status into a boolean kept
 * in KeyValueStore, then logs the status.
 */
package com.peltenia.ptphoto.viewmodel.request

import com.blankj.utilcode.util.LogUtils
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.util.KeyValueStore
import com.peltenia.ptphoto.data.model.bean.NewPeopleRewardBean

//是否领取过新人红包
internal object NewPeopleRewardSuccess : (NewPeopleRewardBean) -> Unit {
    override fun invoke(result: NewPeopleRewardBean) {
        // A status of 1 stores false. Any other value, such as 0, stores true under the decoded
        // key.
        if (result.status == 1) {
            KeyValueStore.putBoolean(StringDecoder.decode("", ""), false)
        } else {
            KeyValueStore.putBoolean(StringDecoder.decode("", ""), true)
        }
        LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + result.status)
    }
}
