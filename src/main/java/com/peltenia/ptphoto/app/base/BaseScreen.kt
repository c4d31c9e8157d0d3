package com.peltenia.ptphoto.app.base

import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.viewbinding.ViewBinding
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/** The [index]th type argument [screen]'s class gives to [base]. */
private fun typeArgument(screen: Any, base: Class<*>, index: Int): Class<*> {
    var type: Type = screen.javaClass.genericSuperclass
    while (!(type is ParameterizedType && type.rawType == base)) {
        type = ((type as? ParameterizedType)?.rawType as? Class<*> ?: type as Class<*>).genericSuperclass
    }
    return type.actualTypeArguments[index] as Class<*>
}

/** The screen's view model (first type argument), created through ViewModelProvider. */
@Suppress("UNCHECKED_CAST")
internal fun <VM : BaseViewModel> ViewModelStoreOwner.createViewModel(base: Class<*>): VM =
    ViewModelProvider(this)[typeArgument(this, base, 0) as Class<VM>]

/** The screen's binding (second type argument), made by its static inflate(LayoutInflater, ViewGroup?, Boolean). */
@Suppress("UNCHECKED_CAST")
internal fun <VB : ViewBinding> Any.inflateBinding(base: Class<*>, inflater: LayoutInflater, parent: ViewGroup?): VB =
    typeArgument(this, base, 1)
        .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
        .invoke(null, inflater, parent, false) as VB

/** Shows the view model's loading events through [show]/[dismiss]. */
internal fun BaseViewModel.observeLoading(owner: LifecycleOwner, show: (String) -> Unit, dismiss: () -> Unit) {
    loadingChange.showDialog.observe(owner, Observer { show(it) })
    loadingChange.dismissDialog.observe(owner, Observer { dismiss() })
}

/** A plain non-cancelable loading dialog over [activity], made on first show. */
internal class Loading(private val activity: () -> Activity) {
    private var dialog: Dialog? = null

    fun show(message: String) {
        val shown = dialog ?: Dialog(activity()).apply {
            setContentView(ProgressBar(context))
            setCancelable(false)
        }.also { dialog = it }
        shown.setTitle(message)
        if (!shown.isShowing) shown.show()
    }

    fun dismiss() {
        dialog?.dismiss()
    }
}
