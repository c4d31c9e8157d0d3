// Stand-in for JetpackMvvm (me.hgj.jetpackmvvm, not served): the array form of setOnclick the Tip activities call.
package me.hgj.jetpackmvvm.ext.util

import android.view.View

fun Array<out View?>.setOnclick(onClick: (View) -> Unit) = setOnclick(*this, onClick = onClick)
