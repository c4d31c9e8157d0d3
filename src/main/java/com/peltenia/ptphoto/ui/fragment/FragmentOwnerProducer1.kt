/*
 * Returns the fragment it was built with on every call.
 */
package com.peltenia.ptphoto.ui.fragment

import androidx.fragment.app.Fragment

private class FragmentOwnerProducer1(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
