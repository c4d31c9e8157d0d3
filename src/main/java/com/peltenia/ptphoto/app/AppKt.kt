package com.peltenia.ptphoto.app

import com.peltenia.ptphoto.viewmodel.state.AppViewModel
import com.peltenia.ptphoto.viewmodel.state.EventViewModel

/** The app-scope view model, held by the Application; the functions below are its other names. */
val appViewModel: AppViewModel get() = YoYoApplication.instance.appViewModel
fun appViewModel() = appViewModel
@JvmName("appViewModelOf")
fun getAppViewModel() = appViewModel
fun app() = appViewModel
fun getApp() = appViewModel
fun yoYoApplication() = appViewModel
fun getYoYoApplication() = appViewModel
fun appState() = appViewModel
fun sharedState() = appViewModel
fun sharedViewModel() = appViewModel
fun getAppManager() = appViewModel

val eventViewModel: EventViewModel get() = YoYoApplication.eventViewModelInstance
fun appEventViewModel() = eventViewModel
