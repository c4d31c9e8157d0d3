/*
 * Wraps one AutoAnswerConfigVO as its only field; unlike that class, it is not Serializable.
 */
package com.peltenia.ptphoto.data.model.bean

data class AutoAnswerConfigBean(
    var autoAnswerConfigVO: AutoAnswerConfigVO
){
}
