/*
 * Serializable holder for the list of VIP price options, each a nested record of card, auto-renew
 * and price values. Every property has a default, so Kotlin also emits a no-argument constructor,
 * and the list starts empty rather than null.
 */
package com.peltenia.ptphoto.data.model.bean

import java.io.Serializable

/** Reply of getPayVipConfig. */
data class VipPriceConfigItemBean(
    var payVipConfigVOList: ArrayList<PayVipConfigVOBean> = arrayListOf()
) : Serializable {
    /**
     * Flags here are Int except isSelect, which is a Boolean.
     */
    data class PayVipConfigVOBean(
        var id: Int = 0,
        var cardType: Int = 0,
        var cardTitle: String = "",
        var cornerText: String? = null,
        var isAlipayAutoRenew: Int = 0,
        var isTrialMode: Int = 0,
        var alipayAutoRenewAmount: Double = 0.0,
        var alipayAutoRenewTime: Int = 0,
        var alipayAutoRenewTimeUnit: Int = 0,
        var originalPrice: Double = 0.0,
        var preferentialPrice: Double = 0.0,
        var isSelect: Boolean = false
    ) : Serializable
}
