/*
 * Defines the LoadSir state page shown on error, inflated from layout_error.
 */
package com.peltenia.ptphoto.app.weight.loadCallBack

import com.kingja.loadsir.callback.Callback
import com.xzy.gjcxfwzs.R

/**
 * @Description 出错的状态页
 */
class ErrorCallback : Callback() {
    override fun onCreateView(): Int {
        return R.layout.layout_error
    }
}
