// Stand-in for JetpackMvvm (me.hgj.jetpackmvvm, not served): live data delivering events set after subscription.
package me.hgj.jetpackmvvm.callback.livedata.event

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

open class EventLiveData<T> : MutableLiveData<T>() {

    fun observeInActivity(activity: LifecycleOwner, observer: Observer<in T>) = observeEvents(activity, observer)

    fun observeInFragment(fragment: Fragment, observer: Observer<in T>) =
        observeEvents(fragment.viewLifecycleOwnerLiveData.value ?: fragment, observer)

    /** The value held when the observer comes is not replayed to it. */
    private fun observeEvents(owner: LifecycleOwner, observer: Observer<in T>) {
        val stale: Any? = if (isInitialized) value else Unit
        var first = true
        observe(owner) {
            if (!first || it !== stale) observer.onChanged(it)
            first = false
        }
    }
}
