/*
 * Yields the ViewModelStore of an owner supplied by the given producer.
 */
package com.peltenia.ptphoto.ui.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class OwnerViewModelStoreProducer<VM : ViewModelStoreOwner>(
    private val ownerProducer: () -> VM
) : () -> ViewModelStore {
    /**
     * The producer runs on every call; nothing is cached.
     */
    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
