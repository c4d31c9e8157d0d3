/*
 * Gives fragments a binding and a view model picked from their type arguments, plus a lazy-load
 * hook. The calls run in this order: onAttach keeps the host activity, onCreateView inflates the
 * binding, and onViewCreated creates the view model, then calls initView, createObserver, the
 * loading observers and initData. lazyLoadData runs on the first onResume after each new view, and
 * onDestroyView closes any loading dialog.
 */
package com.peltenia.ptphoto.app.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * Fragment base: binding [VB] inflated as the view, view model [VM], lazyLoadData() on the first resume.
 */
abstract class BaseFragment1<VM : BaseViewModel, VB : ViewBinding> : Fragment() {

    lateinit var mViewModel: VM
    lateinit var mViewBind: VB
    lateinit var mActivity: AppCompatActivity

    private var isFirst = true
    /**
     * The activity is looked up only when a dialog is first shown, so mActivity only has to be set
     * by then.
     */
    private val loading = Loading { mActivity }

    abstract fun initView(savedInstanceState: Bundle?)

    open fun createObserver() {}

    /** Called once, when the fragment first resumes. */
    open fun lazyLoadData() {}

    open fun initData() {}

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be an AppCompatActivity, or this cast throws; the loading dialog is built
        // on it.
        mActivity = context as AppCompatActivity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mViewBind = inflateBinding(BaseFragment1::class.java, inflater, container)
        return mViewBind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reset for each new view, so after onDestroyView and a fresh onViewCreated, lazyLoadData
        // runs again on the next resume.
        isFirst = true
        mViewModel = createViewModel(BaseFragment1::class.java)
        initView(savedInstanceState)
        createObserver()
        // Tied to viewLifecycleOwner, so these observers are removed with the view and are not
        // added twice when a new view is made.
        mViewModel.observeLoading(viewLifecycleOwner, { showLoading(it) }, { dismissLoading() })
        initData()
    }

    override fun onResume() {
        super.onResume()
        // Only the first resume after the view was made triggers lazyLoadData; later resumes skip
        // it.
        if (isFirst) {
            isFirst = false
            lazyLoadData()
        }
    }

    open fun showLoading(message: String = "") = loading.show(message)

    open fun dismissLoading() = loading.dismiss()

    override fun onDestroyView() {
        dismissLoading()
        super.onDestroyView()
    }
}
