/*
 * Carries a user name, amount, head picture and ownership flag through Java serialization.
 */
package com.peltenia.ptphoto.data.model.bean

import java.io.Serializable

/**
 * headPictureId is typed Any, so serializing needs a Serializable runtime value.
 */
class BarrageViewBean(var userName: String, var amount: String, var headPictureId: Any, var isMine: Boolean = false) :
    Serializable
