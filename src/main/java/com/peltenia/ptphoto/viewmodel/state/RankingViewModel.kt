package com.peltenia.ptphoto.viewmodel.state

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * @desc 排行榜ViewModel
 */
class RankingViewModel : BaseViewModel() {

}
