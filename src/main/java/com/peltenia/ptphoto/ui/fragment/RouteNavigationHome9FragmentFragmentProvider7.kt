/*
 * Wraps one fixed Fragment as a no-argument function that returns that same instance on every
 * call.
 */
package com.peltenia.ptphoto.ui.fragment

import androidx.fragment.app.Fragment

internal class RouteNavigationHome9FragmentFragmentProvider7(private val fragment: Fragment) : () -> Fragment {
	override fun invoke(): Fragment {
		return fragment
	}
}
