/*
 * Shows a full-screen, non-cancelable dialog fragment that loops one video and reports confirm or
 * close to an optional NavGuideListener. onCreateView sets up the window and stores the binding;
 * onViewCreated points the VideoView at a URI built around the package name, wires clicks and
 * starts a 3000 ms timer that reveals the close view r; onDestroyView stops playback. Only a tap
 * on s dismisses the dialog here, while a tap on r just calls onClose.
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
import com.peltenia.ptphoto.databinding.DialogNavGuideBinding
import com.peltenia.ptphoto.utils.RxTimers
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat

/**
 * 导航页，仅播放一个视频
 */
class NavGuideDialog : BaseDFragment() {
    companion object

    private var listener: NavGuideListener? = null

    @JvmName("currentListener")
    fun getListener(): NavGuideListener? {
        return listener
    }

    private lateinit var binding: DialogNavGuideBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dialog?.apply {
            window?.apply {
                decorView.setPadding(0, 0, 0, 0)
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
            //点外部不能取消
            setCancelable(false)
        }
        return DialogNavGuideBinding.inflate(inflater, container, false).also {
            binding = it
        }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Playback is stopped after the view is gone so the VideoView's player does not keep
        // running.
        binding.v.stopPlayback()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null context puts the text "null" between the two decoded parts, since a string
        // template prints null that way.
        val uri = Uri.parse("${StringDecoder.decode("", "")}${context?.packageName}${StringDecoder.decode("", "")}")
        binding.v.setVideoURI(uri)
        // Looping must be set on the prepared MediaPlayer, and start waits for preparation so the
        // video does not begin before it is ready.
        binding.v.setOnPreparedListener {
            it.isLooping = true
            binding.v.start()
        }
        // Returning true marks the error as handled, so VideoView shows no error dialog of its own
        // and the failure is only logged.
        binding.v.setOnErrorListener { mp, what, extra ->
            LogUtils.e(StringDecoder.decode("", ""), StringDecoder.decode("", "") + what + StringDecoder.decode("", "") + extra)
            true
        }

        setOnclickNoRepeat(binding.s, binding.r){
            if (it == binding.r){
                getListener()?.onClose()
            }else if (it == binding.s){
                getListener()?.onConfirm()
                this@NavGuideDialog.dismissAllowingStateLoss()
            }
        }
        // 3 秒后显示关闭按钮
        RxTimers.timer(3000).subscribe({
            // Runs once the timer fires; timer errors go to the empty handler, leaving r hidden.
            binding.r.visibility = View.VISIBLE
        }, {})
    }

    interface NavGuideListener{
        fun onConfirm()
        fun onClose()
    }
}
