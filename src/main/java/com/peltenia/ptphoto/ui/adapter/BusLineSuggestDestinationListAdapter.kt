/*
 * Shows destination suggestions grouped by city in a RecyclerView. Callers pass a list to
 * setBeans, which copies it into the adapter's own list and redraws every row. Each row compares
 * its city with the rows before and after it. That decides whether to show the city header, how to
 * round the card corners and whether to draw a separator, so same-city entries are expected to sit
 * next to each other. The typed keyword is coloured inside the suggestion's key, and taps on a
 * row's content go to the listener registered with setListener.
 */
package com.peltenia.ptphoto.ui.adapter

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.baidu.mapapi.search.sug.SuggestionResult
import com.hyy.highlightpro.util.dp
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.data.model.bean.SearchDestinationCityBean
import com.peltenia.ptphoto.databinding.ItemRecycleSearchDestinationListBinding

/**
 * 目的地联想查找
 */
class BusLineSuggestDestinationListAdapter (private val context: Context, private val fromDetail: Boolean = false):
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Receives the whole bean, so the handler gets the keyword as well as the suggestion info,
     * plus the holder for the row that was tapped.
     */
    interface OnDestinationClickListener {
        fun onItemClick(position: Int, bean: SearchDestinationCityBean, holder: SuggestSearchDestinationHolder)
    }

    private var listener: OnDestinationClickListener? = null

    fun setListener(listener: OnDestinationClickListener) {
        this.listener = listener
    }

    /**
     * Owned by the adapter: setBeans replaces its contents but never the reference, so getBeans
     * always returns this same instance.
     */
    private val beans = ArrayList<SearchDestinationCityBean>()

    fun setBeans(data: ArrayList<SearchDestinationCityBean>) {
        beans.clear()
        beans.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * Returns the live list, so anything a caller changes in it does not appear on screen until a
     * notify call is made.
     */
    fun getBeans() = beans

    override fun getItemCount(): Int {
        return beans.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Guards the index and cast below; with an empty list no binding is done.
        if (beans.size > 0) {
            val bindingHolder = holder as SuggestSearchDestinationHolder
            val listBean = beans[position]
            val bean = listBean.info
            val keyword = listBean.keyword
            try {
                // 隐藏显示标题
                if (position > 0) {
                    val listBeanBefore = beans[position - 1]
                    val beanBefore = listBeanBefore.info
                    // Shows the header only on the first row of a run of equal cities. For cities
                    // [A, A, B], rows 0 and 2 show it and row 1 hides it.
                    if (beanBefore.city == bean.city) {
                        bindingHolder.binding.clCity.visibility = View.GONE
                    } else {
                        bindingHolder.binding.clCity.visibility = View.VISIBLE
                    }
                } else {
                    bindingHolder.binding.clCity.visibility = View.VISIBLE
                }
                val size = beans.size
                // Looks ahead to shape the card: if the next row has the same city, corners stay
                // square and the separator line shows. The last row of a city run, or of the whole
                // list, gets its bottom corners rounded by 10dp and no line. For [A, A, B], row 0
                // is square with a line, and rows 1 and 2 are rounded.
                if (position + 1 < size) {
                    val listBeanAfter = beans[position + 1]
                    val beanAfter: SuggestionResult.SuggestionInfo = listBeanAfter.info
                    if (beanAfter.city == bean.city) {
                        bindingHolder.binding.clContent.shapeDrawableBuilder.setRadius(0f, 0f, 0f, 0f).intoBackground()
                        bindingHolder.binding.line.visibility = View.VISIBLE
                    } else {
                        bindingHolder.binding.clContent.shapeDrawableBuilder.setRadius(0f, 0f, 10f.dp, 10f.dp).intoBackground()
                        bindingHolder.binding.line.visibility = View.GONE
                    }
                } else {
                    bindingHolder.binding.clContent.shapeDrawableBuilder.setRadius(0f, 0f, 10f.dp, 10f.dp).intoBackground()
                    bindingHolder.binding.line.visibility = View.GONE
                }
                // 文字高亮处理
                val targetkey = bean.key
                // Colours only the first occurrence of the keyword. For the key "Central Station"
                // and the keyword "Station", indexOf gives 8 and the end is 15, so characters 8 to
                // 14 are coloured.
                if (targetkey.contains(keyword)) {
                    val spinfo = SpannableString(bean.key)
                    val position: Int = targetkey.indexOf(keyword, 0)
                    val endPosition = position + keyword.length
                    if (position >= 0) {
                        spinfo.setSpan(
                            ForegroundColorSpan(Color.parseColor(StringDecoder.decode("", ""))),
                            position,
                            endPosition,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    bindingHolder.binding.tvDirection.text =spinfo
                } else {
                    bindingHolder.binding.tvDirection.text = bean.key
                }
                bindingHolder.binding.tvCityName.text = bean.city
                bindingHolder.binding.tvDirectionDetail.text = bean.address
                // The trailing label text is chosen by the fromDetail constructor flag.
                bindingHolder.binding.tvText.text = if (fromDetail) StringDecoder.decode("", "") else StringDecoder.decode("", "")

                // The listener field is read when the row is tapped, so a listener set after
                // binding still gets clicks. The position passed is the one captured at bind time.
                bindingHolder.binding.clContent.setOnClickListener {
                    listener?.onItemClick(position, listBean, bindingHolder)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Passes the parent for layout parameters but does not attach, because RecyclerView
        // attaches the view itself.
        val binding = ItemRecycleSearchDestinationListBinding.inflate(LayoutInflater.from(context), parent, false)
        return SuggestSearchDestinationHolder(binding)
    }

    inner class SuggestSearchDestinationHolder(val binding: ItemRecycleSearchDestinationListBinding):RecyclerView.ViewHolder(binding.root)
}
