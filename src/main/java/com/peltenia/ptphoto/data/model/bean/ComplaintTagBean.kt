/*
 * Pairs a complaint tag's name with its current checked state.
 */
package com.peltenia.ptphoto.data.model.bean

data class ComplaintTagBean(var name: String, //举报头文件
                   var isChecked: Boolean  //是否选中
)
