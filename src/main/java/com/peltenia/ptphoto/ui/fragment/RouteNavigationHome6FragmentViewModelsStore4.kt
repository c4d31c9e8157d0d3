/*
 * Calls the producer, casts the result to ViewModelStoreOwner and returns its viewModelStore; a
 * result that is not an owner throws ClassCastException.
 */
package com.peltenia.ptphoto.ui.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class RouteNavigationHome6FragmentViewModelsStore4(private val ownerProducer: () -> Any) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return (ownerProducer() as ViewModelStoreOwner).viewModelStore
    }
}
