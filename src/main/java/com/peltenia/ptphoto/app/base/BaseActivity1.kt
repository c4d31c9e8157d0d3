/*
 * Gives activities a content view and a view model, both chosen by the subclass's generic type
 * arguments. onCreate inflates the binding, creates the view model, links its loading events to a
 * dialog, then calls initView and createObserver in that order. The reflection and dialog helpers
 * are in BaseScreen.kt.
 */
package com.peltenia.ptphoto.app.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.network.manager.NetState

/**
 * Activity base: binding [VB] inflated as the content view, view model [VM], loading dialog.
 */
abstract class BaseActivity1<VM : BaseViewModel, VB : ViewBinding> : AppCompatActivity() {

    lateinit var mViewModel: VM
    lateinit var mViewBind: VB

    private val loading = Loading { this }

    abstract fun initView(savedInstanceState: Bundle?)

    open fun createObserver() {}

    open fun onNetworkStateChanged(netState: NetState) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // VB is read by reflection as the second type argument given to BaseActivity1, so it must
        // be a concrete binding class, not a type variable, or the cast in typeArgument fails.
        mViewBind = inflateBinding(BaseActivity1::class.java, layoutInflater, null)
        setContentView(mViewBind.root)
        mViewModel = createViewModel(BaseActivity1::class.java)
        mViewModel.observeLoading(this, { showLoading(it) }, { dismissLoading() })
        initView(savedInstanceState)
        createObserver()
    }

    open fun showLoading(message: String = "") = loading.show(message)

    open fun dismissLoading() = loading.dismiss()

    override fun onDestroy() {
        // Closes any dialog still showing; if no dialog was ever shown, nothing happens.
        dismissLoading()
        super.onDestroy()
    }
}
