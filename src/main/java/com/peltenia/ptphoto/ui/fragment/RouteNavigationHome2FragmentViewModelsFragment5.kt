/*
 * Returns the fragment it was built with on every call and holds no other state.
 */
package com.peltenia.ptphoto.ui.fragment

import androidx.fragment.app.Fragment

class RouteNavigationHome2FragmentViewModelsFragment5(private val thisViewModels: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return thisViewModels
    }
}
