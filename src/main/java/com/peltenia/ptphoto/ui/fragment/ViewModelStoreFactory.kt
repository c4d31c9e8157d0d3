/*
 * Each call asks the owner producer afresh and returns that owner's ViewModelStore, so the owner
 * is resolved lazily.
 */
package com.peltenia.ptphoto.ui.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreFactory(private val ownerProducer: () -> ViewModelStoreOwner): () -> ViewModelStore {

  override fun invoke(): ViewModelStore {
    return this.ownerProducer().viewModelStore
  }
}
