/*
 * Returns the ViewModelStore of the object the owner producer returns. The cast throws if that
 * object isn't a ViewModelStoreOwner.
 */
package com.peltenia.ptphoto.ui.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

private class ViewModelStoreProducer2(
    private val ownerProducer: () -> Any
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = (ownerProducer() as ViewModelStoreOwner).viewModelStore
}
