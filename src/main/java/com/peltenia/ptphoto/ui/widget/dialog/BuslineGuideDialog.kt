/*
 * Shows a full-screen, transparent dialog fragment that cannot be cancelled by back or outside
 * taps and plays a looping video from a URI built around the app's package name. After RxTimers
 * fires, binding.r becomes visible if the dialog is still showing. Set listener before showing:
 * binding.s reports onConfirm and then dismisses, while binding.r only reports onClose. Playback
 * is stopped when the view is destroyed.
 */
package com.peltenia.ptphoto.ui.widget.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.LogUtils
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.databinding.DialogBusLineGuideBinding
import com.peltenia.ptphoto.utils.RxTimers
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat

class BuslineGuideDialog : BaseDFragment() {

    companion object


    /**
     * Optional; when it is null, a tap on binding.s still dismisses and a tap on binding.r does
     * nothing.
     */
    var listener: GuideListener? = null
    private lateinit var binding: DialogBusLineGuideBinding


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Skipped when dialog is null; otherwise the window fills the screen with no padding or
        // background.
        dialog?.let {
            it.window?.apply {
                decorView.setPadding(0, 0, 0, 0)
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
            it.setCancelable(false)
        }
        binding = DialogBusLineGuideBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.v.stopPlayback()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Show the close button after a short delay
        RxTimers.timer(3000).subscribe {
            // Keeps the timer callback from changing binding.r once the dialog is no longer
            // showing.
            if (isDialogShowing()) {
                binding.r.visibility = View.VISIBLE
            }
        }
        val uri = Uri
            .parse(StringDecoder.decode("", "")+ context?.packageName+StringDecoder.decode("", ""))

        binding.v.setVideoURI(uri)
        // Looping is set once the player is prepared, so the clip restarts at its end instead of
        // stopping.
        binding.v.setOnPreparedListener { mp ->
            mp.isLooping = true
            binding.v.start()
        }
        // Returning true marks the error as handled; the what and extra codes are only logged.
        binding.v.setOnErrorListener { mp, what, extra ->
            LogUtils.e(StringDecoder.decode("", ""),StringDecoder.decode("", "")+what+
                    StringDecoder.decode("", "")+extra)
            true
        }
        setOnclickNoRepeat(binding.s, binding.r) {
            when (it) {
                // Unlike binding.s, this branch does not dismiss, so the dialog stays up unless
                // the listener removes it.
                binding.r -> listener?.onClose()
                binding.s -> {
                    listener?.onConfirm()
                    dismissAllowingStateLoss()
                }
            }
        }
    }

    interface GuideListener {
        fun onConfirm()
        fun onClose()
    }

}
