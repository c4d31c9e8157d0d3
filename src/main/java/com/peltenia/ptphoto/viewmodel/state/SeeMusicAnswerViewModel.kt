package com.peltenia.ptphoto.viewmodel.state

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * @desc 回答猜歌ViewModel
 */
class SeeMusicAnswerViewModel : BaseViewModel() {

}
