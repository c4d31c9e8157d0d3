/*
 * Pager adapter whose pages and count come straight from the fragments list. The list must be set
 * before the pager first uses it.
 */
package com.peltenia.ptphoto.app.ext

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import java.util.ArrayList

/**
 * Index n in fragments is the page at position n.
 */
class CustomViewExtInitAdapter3 protected constructor() : FragmentStateAdapter(null as Fragment) {

    lateinit var fragments: ArrayList<Fragment>

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    override fun getItemCount(): Int {
        return fragments.size
    }
}
