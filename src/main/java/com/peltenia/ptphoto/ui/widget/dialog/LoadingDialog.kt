/*
 * Shows a cancelable, full-screen, transparent dialog fragment with an optional message. The
 * message comes from the constructor or from setMessage, and it is copied into binding.p only in
 * onViewCreated. It therefore has to be set before the view is created to appear.
 */
package com.peltenia.ptphoto.ui.widget.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.peltenia.ptphoto.databinding.DialogLoadingBinding

class LoadingDialog(
    private var message: String? = null
) : BaseDFragment() {

    companion object

    /**
     * Returns this so it can be chained before showing; calling it after the view exists leaves
     * the shown text unchanged.
     */
    fun setMessage(message: String): LoadingDialog {
        this.message = message
        return this
    }

    private lateinit var binding: DialogLoadingBinding
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dialog?.let {
            it.window?.apply {
                decorView.setPadding(0, 0, 0, 0)
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
            // Unlike the guide dialogs, back presses and outside taps can dismiss this one.
            it.setCancelable(true)
        }
        binding = DialogLoadingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null message sets empty text; the safe call skips the step when binding.p is null.
        binding.p?.text = message
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
