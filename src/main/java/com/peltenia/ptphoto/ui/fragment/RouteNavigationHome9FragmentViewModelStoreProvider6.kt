/*
 * Resolves a ViewModelStore lazily: each invoke calls the owner producer and returns that owner's
 * store, so the owner is looked up at call time.
 */
package com.peltenia.ptphoto.ui.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class RouteNavigationHome9FragmentViewModelStoreProvider6(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStore {
	override fun invoke(): ViewModelStore {
		return ownerProducer().viewModelStore
	}
}
