/*
 * Returns the fragment passed at construction, the same instance on every call.
 */
package com.peltenia.ptphoto.ui.fragment

import androidx.fragment.app.Fragment

class FragmentProvider2(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
