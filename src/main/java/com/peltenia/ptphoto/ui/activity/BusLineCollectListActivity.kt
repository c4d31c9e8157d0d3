/*
 * Lists saved bus line names from BusLineSearchRecordViewModel and lets the user remove them by
 * tapping. One mutable copy of the names is passed to both the adapter and StationRemoveListener.
 * Each removal edits that list, saves it back, animates the row out, updates the empty view and
 * sets the shared refresh event to true.
 */
package com.peltenia.ptphoto.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.YoYoApplication
import com.peltenia.ptphoto.app.base.BaseActivity1
import com.peltenia.ptphoto.app.sharedViewModel
import com.peltenia.ptphoto.databinding.ActivityBusLineCollectListBinding
import com.peltenia.ptphoto.ui.adapter.BusLineStationBusLineCollectAdapter
import com.peltenia.ptphoto.viewmodel.state.BusLineSearchRecordViewModel
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat
import com.blankj.utilcode.util.BarUtils

class BusLineCollectListActivity : BaseActivity1<BaseViewModel, ActivityBusLineCollectListBinding>() {

    /**
     * Not private because StationRemoveListener saves the edited list through it.
     */
    val searchViewModel : BusLineSearchRecordViewModel by viewModels()
    companion object {
        // Starting from the application context needs FLAG_ACTIVITY_NEW_TASK; Android throws
        // without it.
        fun start() {

            with(YoYoApplication.instance()) {
                val intent = Intent(this, BusLineCollectListActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            }
        }


        val TAG = StringDecoder.decode("","");

    }

    override fun initView(savedInstanceState: Bundle?) {
        // toMutableList makes a new list; a null result from loadSearchKeywords leaves names null.
        val  names = searchViewModel.loadSearchKeywords()?.toMutableList()

        BarUtils.setStatusBarLightMode(this,true)
        BarUtils.transparentStatusBar(this)


        mViewBind.emptyView.setDescription(StringDecoder.decode("",""))

        // For a null list, null == 0 is false, so the empty view stays hidden.
        if (names?.size == 0) {
            mViewBind.emptyView.visibility = View.VISIBLE
        } else {

            mViewBind.emptyView.visibility = View.GONE
        }

        val recyclerView = mViewBind.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(this)

        val context = recyclerView.context

        val stationBusLineCollectAdapter = BusLineStationBusLineCollectAdapter(context, names)
        stationBusLineCollectAdapter.setOnItemClickListener(StationRemoveListener(names, this, recyclerView))
        recyclerView.adapter = stationBusLineCollectAdapter

        bindListeners()

    }

    private fun bindListeners() {

        val rootViewBind = mViewBind

        setOnclickNoRepeat (rootViewBind.backButton) { view ->
            when (view) {
                rootViewBind.backButton -> {
                    finish()
                }

                else -> {}
            }
        }


    }

    class StationRemoveListener internal constructor(
        private val names: MutableList<String>?,
        private val activity: BusLineCollectListActivity,
        private val recyclerView: RecyclerView
    ) : BusLineStationBusLineCollectAdapter.OnLineClickListener {



        override fun onLineClick(position: Int, name: String, holder: BusLineStationBusLineCollectAdapter.StationBusLineHolder) {
            // Looks up by name, not the position argument; with [A, B, A], tapping A removes index
            // 0 and notifies position 0.
            val index = names?.indexOf(name) ?: -1
            if (index > -1) {
                names?.removeAt(index)
                // Saved before notifying, so storage matches what the adapter is told.
                activity.searchViewModel.saveSearchKeywords(names)
                recyclerView.adapter?.notifyItemRemoved(index)
            } else {
                // An unknown name or null list stops here with no save, notification or refresh
                // event.
                return
            }



            // Removing the only remaining name leaves size 0 and shows the empty view.
            if (names?.size == 0) {
                activity.mViewBind.emptyView.visibility = View.VISIBLE
            } else {

                activity.mViewBind.emptyView.visibility = View.GONE
            }

            sharedViewModel().refreshEvent().value = true
        }
    }
}
