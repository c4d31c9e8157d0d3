/*
 * Describes a selectable icon entry with an id, an Int icon, a name and a class path; isSelect is
 * the only mutable field, so selection can change in place.
 */
package com.peltenia.ptphoto.data.model.bean

import com.peltenia.ptphoto.StringDecoder

data class AppIconBean(
        val id: Int,
        val icon : Int,
        val name : String,
        val classPath : String,
        var isSelect: Boolean = false
){
    override fun toString(): String {
        return                    StringDecoder.decode("", "") + id +
                StringDecoder.decode("", "") + icon +
                StringDecoder.decode("", "") + name +
                StringDecoder.decode("", "") + classPath +
                StringDecoder.decode("", "") + isSelect +
                "";
    }
}
