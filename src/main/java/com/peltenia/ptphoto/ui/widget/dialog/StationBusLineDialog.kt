/*
 * Shows a list of bus lines in a full-screen dialog fragment, with a title. Tapping a line flips
 * its collected flag, passes the line name to the view model's toggle, redraws that row and raises
 * the shared refresh flag. The title and lines are read only in onViewCreated, so setTitle and
 * setBusLines must be called before the dialog is shown. Confirm runs the optional callback and
 * then closes; close only dismisses.
 */
package com.peltenia.ptphoto.ui.widget.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.peltenia.ptphoto.app.sharedState
import com.peltenia.ptphoto.data.model.bean.BusLineBean
import com.peltenia.ptphoto.databinding.DialogBusLineBinding
import com.peltenia.ptphoto.ui.adapter.BusLineStationBusLineAdapter
import com.peltenia.ptphoto.viewmodel.state.BusLineSearchRecordViewModel
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat

class StationBusLineDialog : BaseDFragment() {
    private lateinit var binding: DialogBusLineBinding
    private val viewModel: BusLineSearchRecordViewModel by viewModels()
    /**
     * Stays null if setBusLines is never called, and the adapter then receives null.
     */
    private var busLines: List<BusLineBean>? = null
    var confirmCallback: (() -> Unit)? = null
        private set
    private var title: String? = null
    fun setBusLines(busLines: List<BusLineBean>): StationBusLineDialog = apply {
        this.busLines = busLines
    }

    fun setConfirmCallback(callback: () -> Unit): StationBusLineDialog = apply {
        this.confirmCallback = callback
    }

    fun setTitle(title: String): StationBusLineDialog = apply {
        this.title = title
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dialog?.run {
            window?.let {
                it.decorView.setPadding(0, 0, 0, 0)
                it.setLayout(-1, -1)
                it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
            setCancelable(true)
        }
        binding = DialogBusLineBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // tvTitle is nullable in the binding, so a layout without it is skipped. If setTitle was
        // never called, the text is set to null.
        binding.tvTitle?.text = title
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            // The adapter gets a new mutable copy of the list, made when the view is created.
            val adapter = BusLineStationBusLineAdapter(context, busLines?.toMutableList())
            adapter.setOnLineClickListener(object : BusLineStationBusLineAdapter.OnLineClickListener {
                override fun onLineClick(
                    position: Int,
                    busName: String,
                    holder: BusLineStationBusLineAdapter.StationBusLineHolder
                ) {
                    // Flips the row's flag, for example false becomes true, and writes it back.
                    // The view model then toggles the same line by its name, so the stored record
                    // and the row change together.
                    val cur = !adapter.getLines()[position].isCollect
                    adapter.getLines()[position].isCollect = cur
                    viewModel.toggleSearchKeyword(busName)

                    // Redraws only the tapped row rather than the whole list.
                    adapter.notifyItemChanged(position)
                    // Sets the shared refresh flag so other observers know collected lines
                    // changed; it is set to true on every tap.
                    sharedState().refreshFlag.value = true
                }
            })
            this.adapter = adapter
        }

        // Both views share one handler, and the handler tells them apart by identity.
        setOnclickNoRepeat(binding.closeView, binding.confirmView) {
            if (it == binding.closeView) {
                dismissAllowingStateLoss()
            } else if (it == binding.confirmView) {
                // The callback runs before the dismiss and is skipped if none was set.
                confirmCallback?.invoke()
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object
}
