/*
 * Shows one list of search suggestions in one of three row layouts, chosen for the whole list
 * rather than for each row. The caller sets the mode with setViewType and fills the rows with
 * setItems. getItemViewType returns that single mode, onCreateViewHolder inflates the matching
 * binding, and onBindViewHolder sends each position to the binder for that mode. Each binder
 * colours the keyword's first occurrence in the item's key text and forwards row clicks to the
 * registered listener. setViewType does not refresh the list, so a change of mode shows only after
 * a later setItems or clear.
 */
package com.peltenia.ptphoto.ui.adapter

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.utils.DistanceUtil
import com.blankj.utilcode.util.LogUtils
import com.xzy.gjcxfwzs.R
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.data.model.bean.SearchDestinationCityBean
import com.peltenia.ptphoto.databinding.ItemRecycleSearchDestinationListBinding
import com.peltenia.ptphoto.databinding.ItemRecycleSearchRouteListBinding
import com.peltenia.ptphoto.databinding.ItemRecycleSearchStationListBinding
import com.peltenia.ptphoto.helper.MapHelper
import com.peltenia.ptphoto.utils.BusLineHelper
import com.hyy.highlightpro.util.dp

import me.hgj.jetpackmvvm.ext.view.clickNoRepeat

class BusLineSuggestDestinationList2Adapter(private val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Backing list owned by the adapter; setItems copies the given elements into it, so later
     * changes to the caller's list are not seen until setItems runs again.
     */
    private var items: ArrayList<SearchDestinationCityBean> = ArrayList()
    private var listener: OnSuggestItemClickListener? = null
    /**
     * Single layout mode for every row: 2 selects the route row, 3 the station row, and any other
     * value, including the default 0, the destination row.
     */
    private var viewType = 0

    fun setListener(listener: OnSuggestItemClickListener) {
        this.listener = listener
    }

    fun getListener(): OnSuggestItemClickListener? {
        return listener
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Replaces the whole content and redraws every row with notifyDataSetChanged; an empty list
     * leaves the adapter empty, as clear does.
     */
    fun setItems(list: ArrayList<SearchDestinationCityBean>) {
        items.clear()
        items.addAll(list)

        notifyDataSetChanged()
    }

    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }

    fun setViewType(viewType: Int) {
        this.viewType = viewType
    }

    /**
     * Returns the same type for every position, so all rows bound in one pass use the layout of
     * the current mode.
     */
    override fun getItemViewType(position: Int): Int {
        return viewType
    }

    /**
     * Branches on the adapter's current mode field rather than the argument; getItemViewType
     * returns that same field.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        if (this.viewType == 2) {
            val binding = ItemRecycleSearchRouteListBinding.inflate(
                LayoutInflater.from(
                    context
                ), parent, false
            )
            holder = SuggestSearchRouteHolder(binding)
        } else if (this.viewType == 3) {
            val binding = ItemRecycleSearchStationListBinding.inflate(
                LayoutInflater.from(
                    context
                ), parent, false
            )
            holder = SuggestSearchStationHolder(binding)
        } else {
            val binding = ItemRecycleSearchDestinationListBinding.inflate(
                LayoutInflater.from(
                    context
                ), parent, false
            )
            holder = SuggestSearchDestinationHolder(binding)
        }
        return holder
    }

    /**
     * Dispatch mirrors onCreateViewHolder; each binder casts the holder to the class created for
     * the same mode.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (viewType == 2) {
            bindRouteHolderData(holder, position)
        } else if (viewType == 3) {
            bindStationHolderData(holder, position)
        } else {
            bindDestinationHolderData(holder, position)
        }
    }

    /**
     * Lays out one destination row and the grouping look of consecutive rows that share a city,
     * then colours the keyword and wires the click.
     */
    private fun bindDestinationHolderData(holder: RecyclerView.ViewHolder, position: Int) {
        // Nothing is bound when the list is empty.
        if (items.size > 0) {
            val viewHolder = holder as SuggestSearchDestinationHolder
            val bean = items[position]
            val info = bean.info
            val keyword = bean.keyword
            try {
                // Items of the same city are grouped: the header shows only on the first one,
                // the bottom corners are rounded only on the last one.
                if (position > 0) {
                    val beanPre = items[position - 1]
                    val infoPre = beanPre.info
                    if (infoPre.city.equals(info.city)) {
                        viewHolder.binding.o.visibility = View.GONE
                    } else {
                        viewHolder.binding.o.visibility = View.VISIBLE
                    }
                } else {
                    viewHolder.binding.o.visibility = View.VISIBLE
                }
                // For cities A, A, B: row 0 shows o, gets radius 0 and shows s; row 1 hides o,
                // gets 10 dp bottom radii and hides s; row 2 shows o and, being last, also gets 10
                // dp radii with s hidden.
                if (position + 1 < items.size) {
                    val beanNext = items[position + 1]
                    val infoNext = beanNext.info
                    // Both branches set the radius and visibility, because a recycled holder keeps
                    // whatever shape and visibility it was given for the row it showed before.
                    if (infoNext.city.equals(info.city)) {
                        val shapeDrawableBuilder = viewHolder.binding.p.shapeDrawableBuilder
                        shapeDrawableBuilder.setRadius(0f, 0f, 0f, 0f).intoBackground()
                        viewHolder.binding.s.visibility = View.VISIBLE
                    } else {
                        val shapeDrawableBuilder = viewHolder.binding.p.shapeDrawableBuilder
                        // setRadius takes four values; here the first two are 0 and the last two
                        // are 10 converted from dp to pixels by the dp extension.
                        shapeDrawableBuilder.setRadius(
                            0f,
                            0f,
                            10f.dp.toFloat(),
                            10f.dp.toFloat()
                        ).intoBackground()
                        viewHolder.binding.s.visibility = View.GONE
                    }
                } else {
                    val shapeDrawableBuilder = viewHolder.binding.p.shapeDrawableBuilder
                    shapeDrawableBuilder.setRadius(
                        0f,
                        0f,
                        10f.dp.toFloat(),
                        10f.dp.toFloat()
                    ).intoBackground()
                    viewHolder.binding.s.visibility = View.GONE
                }
                val plate = info.key
                // contains and indexOf use the same case-sensitive match, so inside this branch
                // indexPlate is never negative. Example: key "Central Station" with keyword
                // "Station" gives index 8 and end 15. An empty keyword matches at 0 and gives an
                // empty span.
                if (plate.contains(keyword)) {
                    val content = info.key
                    val textContent = SpannableString(content)
                    val indexPlate = content.indexOf(keyword)
                    val endIndexPlate = indexPlate + keyword.length
                    if (indexPlate >= 0) {
                        // Color.parseColor throws IllegalArgumentException for text it cannot
                        // parse; the surrounding try catches it, and the city, address and click
                        // lines below are then skipped for this row.
                        textContent.setSpan(
                            ForegroundColorSpan(Color.parseColor(StringDecoder.decode("", ""))),
                            indexPlate, endIndexPlate, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    viewHolder.binding.tvDirection.text = textContent
                } else {
                    viewHolder.binding.tvDirection.text = info.key
                }
                viewHolder.binding.tvCityName?.text = info.city
                viewHolder.binding.tvDirectionDetail?.text = info.address

                // The lambda captures position at bind time; the listener receives that position,
                // the bean and this holder.
                viewHolder.binding.p?.setOnClickListener({
                    if (listener != null) {
                        listener!!.onDestinationClick(
                            position,
                            bean,
                            viewHolder
                        )
                    }
                })
            } catch (e: Exception) {
                // Any exception from the block above is only printed, so a failing row stays
                // partly bound and the list does not crash.
                e.printStackTrace()
            }
        }
    }

    /**
     * Binds a route row: the key text with its keyword coloured in R.color.theme_color, the
     * address below it, and a click on clRoot that calls onRouteClick.
     */
    private fun bindRouteHolderData(holder: RecyclerView.ViewHolder, position: Int) {
        if (items.isEmpty()) {
            // An empty list logs an error and returns before the cast and the index access below.
            LogUtils.e(StringDecoder.decode("", ""))
            return
        }
        val viewHolder = holder as SuggestSearchRouteHolder
        val bean = items[position]
        val info = bean.info
        val keyword = bean.keyword
        val binding = viewHolder.binding
        val plate = info.key
        if (plate.contains(keyword)) {
            val content = info.key
            val textContent = SpannableString(content)
            val indexPlate = content.indexOf(keyword)
            val endIndexPlate = indexPlate + keyword.length
            if (indexPlate >= 0) {
                textContent.setSpan(
                    ForegroundColorSpan(context.resources.getColor(R.color.theme_color)),
                    indexPlate, endIndexPlate, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            binding.tvBusName.text = textContent
        } else {
            binding.tvBusName.text = info.key
        }
        binding.tvDirection.text = info.address

        // The route and station rows register their clicks through clickNoRepeat, whereas the
        // destination row uses setOnClickListener.
        binding.clRoot.clickNoRepeat {
            if (listener != null) {
                listener!!.onRouteClick(position, bean, viewHolder)
            }
        }
    }

    /**
     * Binds a station row: the keyword-highlighted key, the address when it has text, and the
     * straight-line distance from the location held by MapHelper to the station point.
     */
    private fun bindStationHolderData(holder: RecyclerView.ViewHolder, position: Int) {
        if (items.isEmpty()) {
            LogUtils.e(StringDecoder.decode("", ""))
            return
        }
        val viewHolder = holder as SuggestSearchStationHolder
        val bean = items[position]
        val info = bean.info
        val keyword = bean.keyword
        val binding = viewHolder.binding
        val plate = info.key
        if (plate.contains(keyword)) {
            val content = info.key
            val textContent = SpannableString(content)
            val indexPlate = content.indexOf(keyword)
            val endIndexPlate = indexPlate + keyword.length
            if (indexPlate >= 0) {
                textContent.setSpan(
                    ForegroundColorSpan(context.resources.getColor(R.color.theme_color)),
                    indexPlate, endIndexPlate, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            binding.u.text = textContent
        } else {
            binding.u.text = info.key
        }

        val address = info.address

        // TextUtils.isEmpty is true for null and for a zero-length string, so both hide s. Setting
        // VISIBLE in the other branch undoes a GONE left on a recycled holder.
        if (TextUtils.isEmpty(address)) {
            binding.s.visibility = View.GONE
        } else {
            binding.s.visibility = View.VISIBLE
            binding.s.text = address
        }

        // The current position is read from MapHelper.instance on every bind.
        // DistanceUtil.getDistance returns a Double in metres, and toInt truncates it toward zero,
        // so 1234.9 becomes 1234 before BusLineHelper.formatDistance formats it.
        val mapHelper = MapHelper.instance
        val myLatLng = LatLng(mapHelper.latitude, mapHelper.longitude)
        val distance = DistanceUtil.getDistance(myLatLng, info.pt).toInt()
        val lineDistance = BusLineHelper.formatDistance(distance)

        // toString is applied to whatever formatDistance returns before it is shown.
        binding.t.text = lineDistance.toString()

        // Here the click target is o; the route row uses clRoot and the destination row uses p.
        binding.o.clickNoRepeat {
            if (listener != null) {
                listener!!.onStationClick(position, bean, viewHolder)
            }
        }
    }

    /**
     * Callback for row clicks, one method per mode; each passes the bound position, the item and
     * the holder of the matching class.
     */
    interface OnSuggestItemClickListener {
        fun onDestinationClick(
            position: Int,
            bean: SearchDestinationCityBean,
            holder: SuggestSearchDestinationHolder
        )

        fun onRouteClick(
            position: Int,
            bean: SearchDestinationCityBean,
            holder: SuggestSearchRouteHolder
        )

        fun onStationClick(
            position: Int,
            bean: SearchDestinationCityBean,
            holder: SuggestSearchStationHolder
        )
    }

    /**
     * As inner classes, these holders keep a reference to the adapter. Each keeps its binding, so
     * the binders reach the row views through it.
     */
    inner class SuggestSearchDestinationHolder(val binding: ItemRecycleSearchDestinationListBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class SuggestSearchRouteHolder(val binding: ItemRecycleSearchRouteListBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class SuggestSearchStationHolder(val binding: ItemRecycleSearchStationListBinding) :
        RecyclerView.ViewHolder(binding.root)

}
