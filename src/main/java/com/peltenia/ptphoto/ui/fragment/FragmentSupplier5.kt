package com.peltenia.ptphoto.ui.fragment

import androidx.fragment.app.Fragment

/** Supplies the fragment itself as the owner of its view models. */
class FragmentSupplier5(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
