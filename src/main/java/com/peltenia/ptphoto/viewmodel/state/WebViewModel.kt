/*
 * View model holding one mutable URL string for a web view screen.
 */
package com.peltenia.ptphoto.viewmodel.state

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * @Description：webView vm
 */
class WebViewModel: BaseViewModel() {
    var url = "";

}
