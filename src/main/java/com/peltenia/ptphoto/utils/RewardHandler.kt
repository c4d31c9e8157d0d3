package com.peltenia.ptphoto.utils

import android.text.SpannableString
import com.blankj.utilcode.util.ToastUtils

/** What follows a rewarded ad shown for an item: the item's reward message is shown to the user. */
object RewardHandler {
    fun onAdReward(itemId: String?, message: SpannableString?, itemType: Int) {
        if (!message.isNullOrEmpty()) ToastUtils.showLong(message)
    }
}
