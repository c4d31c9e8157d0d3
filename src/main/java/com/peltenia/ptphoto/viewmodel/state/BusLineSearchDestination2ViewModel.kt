/*
 * Holds two integer LiveData streams, one for destination and one for route, returned as-is by the
 * getters and fed by the setters.
 */
package com.peltenia.ptphoto.viewmodel.state

import androidx.lifecycle.MutableLiveData
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class BusLineSearchDestination2ViewModel : BaseViewModel() {
    companion object {
        private var TAG: String = BusLineSearchDestination2ViewModel::class.java.simpleName
    }
    private var routeLiveData = MutableLiveData<Int>()

    private var destinationLiveData2 = MutableLiveData<Int>()


    fun getDestinationLiveData(): MutableLiveData<Int> {
        return destinationLiveData2
    }

    fun getRouteLiveData(): MutableLiveData<Int> {
        return routeLiveData
    }

    /**
     * postValue hands the value to the main thread, so it may be called from any thread; several
     * posts before delivery leave observers only the last.
     */
    fun setDestinationValue(value: Int) {
        destinationLiveData2.postValue(value)   // 触发响应类方法执行
    }

    fun setRouteValue(value: Int) {
        routeLiveData.postValue(value)   // 触发响应类方法执行
    }
}
