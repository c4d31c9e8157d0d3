/*
 * An empty ViewModel whose behaviour comes entirely from BaseViewModel.
 */
package com.peltenia.ptphoto.viewmodel.state

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class DailyLanguageModel : BaseViewModel()
