/*
 * Carries a banner's before and after content: a type, a link and three texts for each state.
 * urlAfter is an Int, unlike url. Every property is a var, so instances can change after they are
 * built.
 */
package com.peltenia.ptphoto.data.model.bean

import com.peltenia.ptphoto.StringDecoder

/**
 * cleanType defaults to 0, but the parameters after it have no defaults, so it can only be left
 * out when the others are passed by name.
 */
data class WifiHomeBannerBean (
        var cleanType:Int = 0,
        var url:String?,
        var mainHeading:String?,
        var subheading:String?,
        var buttonText:String?,
        var urlAfter:Int,
        var mainHeadingAfter:String?,
        var subheadingAfter:String?,
        var buttonTextAfter:String?
){
    override fun toString(): String {
        return StringDecoder.decode("", "") + cleanType +
                StringDecoder.decode("", "") + url +
                StringDecoder.decode("", "") + mainHeading +
                StringDecoder.decode("", "") + subheading +
                StringDecoder.decode("", "") + buttonText +
                StringDecoder.decode("", "") + urlAfter +
                StringDecoder.decode("", "") + mainHeadingAfter +
                StringDecoder.decode("", "") + subheadingAfter +
                StringDecoder.decode("", "") + buttonTextAfter
    }
}
