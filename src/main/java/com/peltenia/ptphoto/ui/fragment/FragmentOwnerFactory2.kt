/*
 * A producer function that always returns the one fragment passed to its constructor.
 */
package com.peltenia.ptphoto.ui.fragment

import androidx.fragment.app.Fragment

class FragmentOwnerFactory2(private val thisViewModels: Fragment): () -> Fragment {
  override fun invoke(): Fragment {
    return this.thisViewModels
  }
}
