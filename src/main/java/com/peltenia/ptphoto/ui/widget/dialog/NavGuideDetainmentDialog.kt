/*
 * Shows a full-screen, non-cancelable dialog fragment with three texts and three tappable views,
 * and reports the user's choice to an optional DetainmentListener. onCreateView sets up the window
 * and stores the binding, which onViewCreated then fills by underlining t, setting the texts for
 * the app type and wiring clicks. Tapping t or q reports a close, tapping s reports a confirm, and
 * either way the dialog then dismisses itself.
 */
package com.peltenia.ptphoto.ui.widget.dialog

import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.xzy.gjcxfwzs.R
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.databinding.DialogNavGuideDetainmentBinding
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat

/**
 * 导航引导，挽留弹框
 */
class NavGuideDetainmentDialog : BaseDFragment() {
    companion object

    private var listener: DetainmentListener? = null

    /**
     * Java callers see this getter as currentListener; a null result means the callbacks below are
     * skipped.
     */
    @JvmName("currentListener")
    fun getListener(): DetainmentListener? {
        return listener
    }

    private lateinit var binding: DialogNavGuideDetainmentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Removing decor padding, matching the parent and using a transparent background let the
        // layout draw edge to edge; non-cancelable means the back key cannot dismiss it, so the
        // user leaves through the click handlers.
        dialog?.apply {
            window?.apply {
                decorView.setPadding(0, 0, 0, 0)
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
            setCancelable(false)
        }
        return DialogNavGuideDetainmentBinding.inflate(inflater, container, false).also {
            binding = it
        }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // OR keeps t's existing paint flags and adds the underline.
        binding.t.paintFlags = binding.t.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        // The common_app_type value 2 picks the first branch; any other value, including 0, falls
        // to the else branch, and the same choice repeats for u and s.
        binding.v.text = when(resources.getInteger(R.integer.common_app_type)){
            2 -> StringDecoder.decode("", "")
            else -> StringDecoder.decode("", "")
        }
        binding.u.text = when(resources.getInteger(R.integer.common_app_type)){
            2 -> StringDecoder.decode("", "")
            else -> StringDecoder.decode("", "")
        }
        binding.s.text = when(resources.getInteger(R.integer.common_app_type)){
            2 -> StringDecoder.decode("", "")
            else -> StringDecoder.decode("", "")
        }

        // One handler serves all three views and branches on which view was tapped; the listener
        // is notified before the dialog dismisses, and dismissAllowingStateLoss avoids an
        // exception if state was already saved.
        setOnclickNoRepeat(binding.s, binding.q, binding.t){
            if (it == binding.t || it == binding.q){
                getListener()?.onClose()
                dismissAllowingStateLoss()
            }else if (it == binding.s){
                getListener()?.onConfirm()
                dismissAllowingStateLoss()
            }
        }
    }

    interface DetainmentListener{
        fun onConfirm()
        fun onClose()
    }
}
