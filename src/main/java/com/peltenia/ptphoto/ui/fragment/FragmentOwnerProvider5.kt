/*
 * Supplier that returns the fragment given to its constructor on every call.
 */
package com.peltenia.ptphoto.ui.fragment

import androidx.fragment.app.Fragment

class FragmentOwnerProvider5(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
