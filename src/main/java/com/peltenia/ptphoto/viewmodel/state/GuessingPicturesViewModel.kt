package com.peltenia.ptphoto.viewmodel.state

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * @desc 猜图片ViewModel
 */
class GuessingPicturesViewModel : BaseViewModel() {

}
