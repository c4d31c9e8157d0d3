// Stand-in for JetpackMvvm (me.hgj.jetpackmvvm, not served): navigation helpers.
package me.hgj.jetpackmvvm.ext

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment

fun Fragment.nav(): NavController = NavHostFragment.findNavController(this)

fun nav(view: View): NavController = Navigation.findNavController(view)

private var lastNavTime = 0L

/** Navigates unless another navigation happened less than [interval] ms ago. */
fun NavController.navigateAction(resId: Int, bundle: Bundle? = null, interval: Long = 500) {
    val now = System.currentTimeMillis()
    if (now < lastNavTime + interval) return
    lastNavTime = now
    try {
        navigate(resId, bundle)
    } catch (e: Exception) {
        Log.e("JetpackMvvm", "navigation failed", e)
    }
}

fun Activity.startNewActivity(clz: Class<*>, finish: Boolean = false) {
    startActivity(Intent(this, clz))
    if (finish) finish()
}
