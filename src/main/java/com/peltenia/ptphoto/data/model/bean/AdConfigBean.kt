/*
 * Serializable ad placement: ids and limits are ints defaulting to 0, and the location list is
 * nullable.
 */
package com.peltenia.ptphoto.data.model.bean

import java.io.Serializable

/** One ad placement of the server's ad config. */
data class AdConfigBean(
    var id: Int = 0,
    var adId: Int = 0,
    var adType: Int = 0,
    var adPlace: Int = 0,
    var adLocation: List<Int>? = null,
    var requestInterval: Int = 0,
    var oneDayDisplay: Int = 0,
    var fullScreen: Int = 0
) : Serializable, Cloneable {
    /**
     * Object.clone makes a shallow copy, so the clone shares the same adLocation list.
     */
    public override fun clone(): Any = super.clone()
}
