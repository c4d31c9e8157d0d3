/*
 * Builds the shuffled list of flip cards. buildCards takes either a built-in set of six titles or
 * the parts of a stored string, pairs each title with its index in a FlipCardBean and shuffles the
 * result. refreshCards loads that list into the adapter. convert hides the cover image of flipped
 * cards and shows each title.
 */
package com.peltenia.ptphoto.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.CollectionUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.xzy.gjcxfwzs.R
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.util.KeyValueStore
import com.peltenia.ptphoto.data.model.bean.FlipCardBean

class FlipCardAdapter :
    BaseQuickAdapter<FlipCardBean, BaseViewHolder>(R.layout.layout_recycle_item_flip_card) {

    /**
     * Runs during construction, so the adapter already holds a shuffled list before any
     * RecyclerView binds it.
     */
    init {
        refreshCards()
    }

    override fun convert(holder: BaseViewHolder, item: FlipCardBean) {
        holder.itemView.findViewById<ImageView>(com.peltenia.ptphoto.R.id.iv_foreground).apply {
            // A flipped card hides its cover so the layer beneath shows, and an unflipped card
            // keeps it visible.
            this.visibility = if (item.isFlip) View.GONE else View.VISIBLE
        }
        holder.itemView.findViewById<TextView>(com.peltenia.ptphoto.R.id.tv_title)?.text = item.title
    }

    fun buildCards(): List<FlipCardBean> {
        val cardList = mutableListOf<String>(
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "")
        )
        val storedCards =
            KeyValueStore.getStringOr(StringDecoder.decode("", ""), "").orEmpty()
        // Stored titles replace the built-in ones
        if (storedCards.isNotBlank()) {
            cardList.clear()
            // A non-blank stored string yields at least one part, so the card count follows the
            // stored value rather than the built-in six.
            storedCards.split(StringDecoder.decode("", "")).forEach {
                cardList.add(it)
            }
        }
        val list = arrayListOf<FlipCardBean>()
        // Indices are assigned before the shuffle, so each bean keeps its source position; for
        // example, the third title keeps index 2 wherever it lands.
        cardList.forEachIndexed { index, s ->
            list.add(FlipCardBean(index, s))
        }
        CollectionUtils.shuffle(list)
        return list
    }

    fun refreshCards() {
        setList(buildCards())
    }
}
