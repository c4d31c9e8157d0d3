package com.peltenia.ptphoto.viewmodel.state

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/** The navigation view model; its route-plan listeners log under its tag. */
class BusLineNavViewModel : BaseViewModel() {
    companion object {
        val TAG: String = BusLineNavViewModel::class.java.simpleName
    }
}
