/*
 * Mutable data class holding address, contact person and phone number strings.
 */
package com.peltenia.ptphoto.data.model.bean

data class LotteryPhoneAddressBean(
    var address:String,
    var contactPerson:String,
    var phoneNumber:String
) {
}
