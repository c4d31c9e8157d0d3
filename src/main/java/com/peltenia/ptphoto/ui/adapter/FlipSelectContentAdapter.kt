/*
 * Edits a list of text entries, with one EditText row per entry, and writes each edit back into
 * the adapter's data. resetItems fills the list with a given number of empty strings, two by
 * default. convert puts each entry's text into its row and attaches a watcher. The watcher updates
 * a length counter as the user types and stores the finished text at the row's current adapter
 * position.
 */
package com.peltenia.ptphoto.ui.adapter

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.xzy.gjcxfwzs.R
import com.peltenia.ptphoto.StringDecoder

class FlipSelectContentAdapter :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.layout_recycle_item_flip_setting) {

    init {
        resetItems()
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        val etContent = holder.itemView.findViewById<EditText>(com.peltenia.ptphoto.R.id.et_content)
        // 每个行视图只加一个监听：它在文字变化时才读取该行的位置
        if (etContent?.tag == null) etContent?.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(char: CharSequence?, start: Int, before: Int, count: Int) {
                holder.itemView.findViewById<TextView?>(com.peltenia.ptphoto.R.id.tv_num).apply {
                    // Shows the current character count followed by a decoded suffix; a null text
                    // gives the string "null" as the count.
                    this?.text =
                        (char?.length.toString()).plus(StringDecoder.decode("", ""))
                }
            }

            override fun afterTextChanged(input: Editable?) {
                val position = holder.adapterPosition
                LogUtils.i(
                    StringDecoder.decode("", ""),
                    StringDecoder.decode(
                        "",
                        ""
                    ) + input,
                    StringDecoder.decode("", "") + position
                )
                // adapterPosition is negative while the row is detached or waiting for layout, and
                // edits made then are not stored.
                if (position >= 0) {
                    data[position] = input.toString()
                }
            }
        })
        etContent?.tag = holder
        // setText fires the watcher, so each bind also writes item back into data at this row's
        // position.
        etContent?.setText(item)
    }

    /**
     * arrayOfNulls gives num nulls, and each becomes an empty string; a num of 0 gives an empty
     * list, and a negative num throws.
     */
    fun buildItems(num: Int) = arrayListOf<String>().apply {
        arrayOfNulls<String>(num).forEach {
            this.add(it ?: "")
        }
    }

    fun resetItems(num: Int = 2) {
        setList(
            buildItems(
                num
            )
        )
    }
}
