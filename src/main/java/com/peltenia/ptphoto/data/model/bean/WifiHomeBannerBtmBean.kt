/*
 * Carries three nullable heading texts. toString appends each one, in declaration order, after a
 * string from StringDecoder.decode, and a null value is written as "null".
 */
package com.peltenia.ptphoto.data.model.bean

import com.peltenia.ptphoto.StringDecoder

data class WifiHomeBannerBtmBean(
        var mainHeading:String?,
        var subheading:String?,
        var subheading2:String?
)
{
    override fun toString(): String
    {
        return StringDecoder.decode("", "") + mainHeading +
                StringDecoder.decode("", "") + subheading +
                StringDecoder.decode("", "") + subheading2
    }


}
