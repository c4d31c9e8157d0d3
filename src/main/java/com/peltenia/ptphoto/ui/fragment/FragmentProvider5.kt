/*
 * Function object that always returns the Fragment it was constructed with.
 */
package com.peltenia.ptphoto.ui.fragment

import androidx.fragment.app.Fragment

internal class FragmentProvider5(private val thisViewModels: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = thisViewModels
}
