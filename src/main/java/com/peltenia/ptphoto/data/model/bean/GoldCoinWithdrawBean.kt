/*
 * A serializable withdraw option with the amount as a String and a mutable selection flag; as a
 * plain class, equals compares references.
 */
package com.peltenia.ptphoto.data.model.bean

import java.io.Serializable

class GoldCoinWithdrawBean (
        var money: String,
        var isSelect: Boolean
) : Serializable
