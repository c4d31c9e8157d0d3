/*
 * Shows an AddressSelectView in a full-screen, transparent dialog fragment. When the user
 * confirms, the chosen list of address items goes to the registered listener and the dialog
 * closes. Cancelling from the view, or tapping the outside view, only closes the dialog. An
 * analytics event is recorded each time the dialog's view is created.
 */
package com.peltenia.ptphoto.ui.widget.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.collection.arrayMapOf
import com.blankj.utilcode.util.LogUtils
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.data.model.AddressBean
import com.peltenia.ptphoto.databinding.DialogSelectAddressBinding
import com.peltenia.ptphoto.ui.widget.AddressSelectView
import com.peltenia.ptphoto.utils.AnalyticsUtil
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat
import me.hgj.jetpackmvvm.ext.util.toJson

class SelectAddressDialog : BaseDFragment() {
    private lateinit var binding: DialogSelectAddressBinding
    var listener: OnAddressSelectedListener? = null
        private set
    /**
     * Returns the dialog itself, so it can be chained before show. The listener is read only when
     * the user confirms, so setting it while the dialog is open still takes effect.
     */
    fun setListener(listener: OnAddressSelectedListener) = apply { this.listener = listener }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Configures the window before the layout is inflated. setLayout(-1, -1) is MATCH_PARENT
        // on both axes, so the dialog fills the screen. With zero padding and a transparent
        // background, the layout draws its own backdrop.
        dialog?.run {
            window?.let {
                it.decorView.setPadding(0, 0, 0, 0)
                it.setLayout(-1, -1)
                it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
            setCancelable(true)
        }
        binding = DialogSelectAddressBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.addressSelectView.setOnSelectConfirmListEner(object :
            AddressSelectView.OnSelectConfirmListener {
            override fun onSelected(str: String) {

            }

            // The listener is notified before the dismiss. If no listener was set, the selection
            // is dropped but the dialog still closes. dismissAllowingStateLoss lets this happen
            // even after the host's state has been saved.
            override fun onConfirm(addressItemBeans: List<AddressBean.AddressItemBean>) {
                listener?.onAddressSelected(addressItemBeans)
                dismissAllowingStateLoss()
                LogUtils.d(StringDecoder.decode("", ""), addressItemBeans.toJson().toString())
            }

            override fun onCancel() {
                dismissAllowingStateLoss()
            }
        })
        setOnclickNoRepeat(binding.outsideView) {
            if (it == binding.outsideView) {
                dismissAllowingStateLoss()
            }
        }
        // Runs once per view creation, so a dialog whose view is recreated records the event
        // again.
        AnalyticsUtil.trackEventWithParams(
            StringDecoder.decode("", ""), arrayMapOf(
                StringDecoder.decode("", "") to StringDecoder.decode(
                    "",
                    ""
                )
            )
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun interface OnAddressSelectedListener {
        fun onAddressSelected(addressItemBeans: List<AddressBean.AddressItemBean>?)
    }

    companion object
}
