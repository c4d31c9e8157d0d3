/*
 * Defines the LoadSir state page shown when there is no data, inflated from layout_empty.
 */
package com.peltenia.ptphoto.app.weight.loadCallBack

import com.kingja.loadsir.callback.Callback
import com.xzy.gjcxfwzs.R

/**
 * @Description 没有数据的状态页
 */
class EmptyCallback : Callback(){

    override fun onCreateView(): Int {
        return R.layout.layout_empty
    }
}
