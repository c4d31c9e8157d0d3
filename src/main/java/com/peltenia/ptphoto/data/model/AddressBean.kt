/*
 * An empty outer class that only groups AddressItemBean, whose single name property is nullable.
 */
package com.peltenia.ptphoto.data.model

import java.io.Serializable

/** Address picker model. */
class AddressBean : Serializable {
    data class AddressItemBean(var name: String? = null) : Serializable
}
