// Stand-in for JetpackMvvm (me.hgj.jetpackmvvm, not served): the running Application.
package me.hgj.jetpackmvvm.base

import android.app.Application

/** The process's Application, as Android's ActivityThread knows it. */
val appContext: Application
    get() = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Application
