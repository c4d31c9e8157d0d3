/*
 * Backs an editable list of TrackPointInputBean rows, each with a text field plus pick and remove
 * icons, and forwards user actions to one OnItemActionListener. The adapter owns items, and
 * callers change it through addItem, removeItem and moveItem, which also send the matching
 * RecyclerView notifications. Binding attaches click and focus handlers and a fresh
 * KeywordWatcher, which writes typed text back into the bean's keyword before notifying the
 * listener. MyHolder removes that watcher when its view leaves the window and restores it when the
 * view returns.
 */
package com.peltenia.ptphoto.ui.adapter

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.data.model.bean.TrackPointInputBean
import com.peltenia.ptphoto.databinding.ItemRecycleEditContentBinding
import kotlin.jvm.internal.Ref
import me.hgj.jetpackmvvm.ext.view.clickNoRepeat

class TrackPointInputAdapter(private val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val tag = TrackPointInputAdapter::class.java.simpleName
    /**
     * Backing list, changed in place; getItemCount and binding read it directly.
     */
    val items = ArrayList<TrackPointInputBean>()
    /**
     * Read by KeywordWatcher as well as by the bind handlers, and settable from outside only
     * through setOnItemActionListener. Every callback is skipped while it is null.
     */
    var listener: OnItemActionListener? = null
        private set

    interface OnItemActionListener {
        fun onItemClick(position: Int, bean: TrackPointInputBean, holder: MyHolder)
        fun onFocusChanged(position: Int, hasFocus: Boolean, bean: TrackPointInputBean, holder: MyHolder)
        fun onKeywordChanged(
            position: Int,
            hasFocus: Boolean,
            keyword: String,
            bean: TrackPointInputBean,
            holder: MyHolder
        )

        fun onRemoveClick(position: Int, bean: TrackPointInputBean, holder: MyHolder)
        fun onPickClick(position: Int, bean: TrackPointInputBean, holder: MyHolder)
    }

    fun setOnItemActionListener(listener: OnItemActionListener) {
        this.listener = listener
    }

    /**
     * Appends and notifies only the new last index, so existing rows are not rebound.
     */
    fun addItem(data: TrackPointInputBean) {
        this.items.add(data)
        this.notifyItemInserted(this.items.size - 1)
    }

    fun getItem(position: Int): TrackPointInputBean {
        return items[position]
    }

    /**
     * The empty check returns early only when nothing is stored, and removeAt throws for any
     * position outside 0 until size. The full refresh rebinds every row, which renews the
     * positions captured in their handlers and watchers.
     */
    fun removeItem(position: Int) {
        if (items.size == 0){
            return
        }
        this.items.removeAt(position)
        this.notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * to is an insertion slot in the list as it was before removal, so size itself is accepted.
     * Removal shifts later items down by one, so a forward move inserts at to - 1. For example,
     * with [A, B, C], from 0 and to 3 removes A, inserts it at 2 to give [B, C, A], and notifies a
     * move from 0 to 2.
     */
    fun moveItem(from: Int, to: Int) {
        if ( items.isEmpty()) {
            return
        }
        if (from == to) {
            return
        }
        // Out-of-range indices are logged as warnings and ignored instead of throwing.
        if (from < 0 || from >= items.size) {
            LogUtils.w(tag, "${StringDecoder.decode("", "")}${from}${StringDecoder.decode("", "")}${items.size - 1}")
            return
        }
        if (to < 0 || to > items.size) {
            LogUtils.w(tag, "${StringDecoder.decode("", "")}${to}${StringDecoder.decode("", "")}${items.size}")
            return
        }
        val removeItem = this.items.removeAt(from)
        this.items.add(if (to > from) to - 1 else to, removeItem)
        notifyItemMoved(from, if (to > from) to - 1 else to)
    }


    /**
     * The holder is wrapped in a Ref.ObjectRef so that the lambdas below and the KeywordWatcher
     * all share one reference to it.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (this.items.size > 0) {
            val myHolder = Ref.ObjectRef<MyHolder>()
            myHolder.element = holder as MyHolder
            val itemBean = this.items[position]
            try {
                myHolder.element!!.binding.etContent.setText(itemBean.keyword)
                // The pick callback receives the position captured at this bind. The remove, row
                // and focus callbacks read adapterPosition when they fire, so they reflect moves
                // made since binding.
                myHolder.element!!.binding.ivPick?.clickNoRepeat {
                    listener?.onPickClick(position, itemBean, myHolder.element!!)
                }
                myHolder.element!!.binding.ivRemove?.clickNoRepeat {
                    val newPosition = myHolder.element!!.adapterPosition
                    LogUtils.i(tag,"${StringDecoder.decode("", "")}${position}${StringDecoder.decode("", "")}${newPosition}")
                    listener?.onRemoveClick(newPosition, itemBean, myHolder.element!!)
                }
                myHolder.element?.binding?.clItem?.clickNoRepeat {
                    val newPosition = myHolder.element!!.adapterPosition
                    LogUtils.i(tag,"${StringDecoder.decode("", "")}${position}${StringDecoder.decode("", "")}${newPosition}")
                    listener?.onItemClick(newPosition, itemBean, myHolder.element!!)
                }
                // The listener hears about both gaining and losing focus, with the adapter
                // position current at that moment.
                myHolder.element!!.binding.etContent.setOnFocusChangeListener { it, hasFocus ->
                    val newPosition = myHolder.element!!.adapterPosition
                    LogUtils.i(tag,"${StringDecoder.decode("", "")}${position}${StringDecoder.decode("", "")}${newPosition}")
                    // 当获得焦点时，全选已输入的内容
                    if (hasFocus) {
                        myHolder.element!!.binding.etContent.selectAll();
                    }
                    listener?.onFocusChanged(newPosition, hasFocus, itemBean, myHolder.element!!)
                }
                // A recycled holder still carries the watcher of its previous bean. Removing it
                // first keeps later edits out of that old bean and stops watchers from piling up
                // on the field.
                myHolder.element!!.binding.etContent.removeTextChangedListener(myHolder.element!!.watcher)
                myHolder.element!!.watcher = KeywordWatcher(itemBean, myHolder, this, position)
                myHolder.element!!.binding.etContent.addTextChangedListener(myHolder.element!!.watcher)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            ItemRecycleEditContentBinding.inflate(LayoutInflater.from(context), parent, false)
        return MyHolder(binding)
    }


    /**
     * Inner class, so each holder keeps a reference to its adapter.
     */
    inner class MyHolder(val binding: ItemRecycleEditContentBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Replaced on each bind. The attach listener below uses it to drop and restore text
         * watching without a rebind.
         */
        var watcher: TextWatcher? = null

        init {
            itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    // 未重新绑定而重新挂上时，恢复分离时移除的监听（先移除，不重复添加）
                    binding.etContent.removeTextChangedListener(watcher)
                    watcher?.let { binding.etContent.addTextChangedListener(it) }
                }

                override fun onViewDetachedFromWindow(v: View) {
                    // With the watcher removed, text changes on a detached row do not update the
                    // bean or reach the listener.
                    binding.etContent.removeTextChangedListener(watcher)
                }
            })
        }
    }

    /**
     * Created on each bind with that bind's bean and position. Its position stays fixed until the
     * row is bound again.
     */
    class KeywordWatcher(
        private val itemBean: TrackPointInputBean,
        private val myHolder: Ref.ObjectRef<MyHolder>,
        private val adapter: TrackPointInputAdapter,
        private val position: Int
    ) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        /**
         * Stores the text in the bean before calling the listener, so the bean passed along
         * already holds the new keyword. The field's current focus state is sent with it.
         */
        override fun afterTextChanged(s: Editable?) {
            itemBean.keyword = s.toString()
            val hasFocus = myHolder.element!!.binding.etContent.hasFocus()
            adapter.listener?.onKeywordChanged(
                position,
                hasFocus,
                s.toString(),
                itemBean,
                myHolder.element!!
            )
        }

    }
}
