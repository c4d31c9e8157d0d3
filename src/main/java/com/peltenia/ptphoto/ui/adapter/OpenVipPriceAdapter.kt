/*
 * Binds a list of VIP price options into rows of item_open_vip_price, one row per
 * PayVipConfigVOBean. For each row, convert fills in the title and price and builds a per-day text
 * from cardType. It then styles the row's background and text from the bean's isSelect flag and
 * from whichever AppConfig feature check is true first. Selection lives in the beans themselves. A
 * tap reports the row to the OnPriceSelectListener, marks only that position as selected across
 * the whole data list, and rebinds every row so the styling follows the new flags.
 */
package com.peltenia.ptphoto.ui.adapter

import android.graphics.Color
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.shape.layout.ShapeLinearLayout
import com.hjq.shape.view.ShapeTextView
import com.xzy.gjcxfwzs.R
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.util.TextFormatUtils
import com.peltenia.ptphoto.data.model.bean.VipPriceConfigItemBean
import com.peltenia.ptphoto.utils.AppConfig
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat

/**
 * The list passed in becomes the adapter's data, which the click handler walks and changes. The
 * listener is held for the life of the adapter and is the only way a tap is reported outward.
 */
class OpenVipPriceAdapter(
    list: ArrayList<VipPriceConfigItemBean.PayVipConfigVOBean>,
    private var listener: OnPriceSelectListener
) :
    BaseQuickAdapter<VipPriceConfigItemBean.PayVipConfigVOBean, BaseViewHolder>(
        R.layout.item_open_vip_price,
        list
    ) {

    private val label = StringDecoder.decode("","")

    /**
     * Callback for a tap on a price row. As a single-method interface, callers may pass a lambda.
     * It receives the tapped bean, its adapter position, the price text currently shown in that
     * row and the per-day text computed in the same bind.
     */
    fun interface OnPriceSelectListener {
        fun onPriceSelected(
            bean: VipPriceConfigItemBean.PayVipConfigVOBean,
            position: Int,
            realPrice: String,
            showDiaryPrice: String
        )
    }

    /**
     * Runs each time a row is bound or rebound, including after notifyDataSetChanged from the
     * click handler. Everything here is therefore recomputed from the bean, not carried over from
     * an earlier bind of the same bean.
     */
    override fun convert(holder: BaseViewHolder, bean: VipPriceConfigItemBean.PayVipConfigVOBean) {
        val priceItem: ShapeLinearLayout = holder.getView(R.id.price_item)
        val originalPrice: ShapeTextView = holder.getView(R.id.original_price)
        val vipPriceType: TextView = holder.getView(R.id.vip_price_type)
        val realPrice: ShapeTextView = holder.getView(R.id.real_price)
        val realPriceTrip: ShapeTextView = holder.getView(R.id.real_price_trip)


        // The title is only replaced when cardTitle is non-null. With null, the view keeps
        // whatever text it already holds.
        if (bean.cardTitle != null) {
            holder.setText(R.id.vip_price_type, bean.cardTitle)
        }

        // A zero or negative preferentialPrice makes real_price show originalPrice; otherwise the
        // discounted price is shown. For example, preferentialPrice 0 with originalPrice 30 puts
        // "30" in real_price.
        if (bean.preferentialPrice <= 0) {
            holder.setText(R.id.real_price, bean.originalPrice.toString())
        } else {
            holder.setText(R.id.real_price, bean.preferentialPrice.toString())

        }
        // Per-day text given to the listener on tap. It is filled by the cardType branches below
        // and captured by this bind's click lambda.
        var showDiaryPrice: String = ""

        // 按卡类型设置显示价格
        if (bean.cardType == 6) {
            // cardType 6 gets fixed decoded text rather than a figure computed from the price.
            originalPrice.text = StringDecoder.decode("","")
            showDiaryPrice = StringDecoder.decode("","")
        } else if (bean.cardType == 2) {
            // The divisor depends on cardType: 2 uses 7, 3 uses 30, 4 uses 90 and 5 uses 365. The
            // quotient goes through TextFormatUtils.formatFloor, and a decoded suffix is appended.
            // For example, cardType 2 with preferentialPrice 70 passes 10 to formatFloor. The same
            // text goes to both original_price and showDiaryPrice. The division always uses
            // preferentialPrice, even when real_price is showing originalPrice.
            originalPrice.text = "" + TextFormatUtils.formatFloor(bean.preferentialPrice / 7) + StringDecoder.decode("","")
            showDiaryPrice    = TextFormatUtils.formatFloor(bean.preferentialPrice / 7) + StringDecoder.decode("","")
        } else if (bean.cardType == 3) {
            originalPrice.text = "" + TextFormatUtils.formatFloor(bean.preferentialPrice / 30) + StringDecoder.decode("","")
            showDiaryPrice    = TextFormatUtils.formatFloor(bean.preferentialPrice / 30) + StringDecoder.decode("","")
        } else if (bean.cardType == 4) {
            originalPrice.text = "" + TextFormatUtils.formatFloor(bean.preferentialPrice / 90) + StringDecoder.decode("","")
            showDiaryPrice    = TextFormatUtils.formatFloor(bean.preferentialPrice / 90) + StringDecoder.decode("","")
        } else if (bean.cardType == 5) {
            originalPrice.text = "" + TextFormatUtils.formatFloor(bean.preferentialPrice / 365) + StringDecoder.decode("","")
            showDiaryPrice    = TextFormatUtils.formatFloor(bean.preferentialPrice / 365) + StringDecoder.decode("","")
        } else {
            // Any other cardType falls back to the divisor 30, the same as cardType 3.
            originalPrice.text = "" + TextFormatUtils.formatFloor(bean.preferentialPrice / 30) + StringDecoder.decode("","")
            showDiaryPrice    = TextFormatUtils.formatFloor(bean.preferentialPrice / 30) + StringDecoder.decode("","")
        }


        // 判断是否选中
        if (bean.isSelect) {
            // Selected background. The AppConfig checks are tested in order and only the first
            // true one applies, so an earlier branch wins if several return true. Color.parseColor
            // throws IllegalArgumentException for a string it cannot parse, which would abort this
            // bind.
            if (AppConfig.isFeatureC()) {
                priceItem.shapeDrawableBuilder.setStrokeColor(Color.parseColor(StringDecoder.decode("",""))).intoBackground()
            } else if (AppConfig.isFeatureB0()) {
                priceItem.shapeDrawableBuilder.setStrokeColor(Color.parseColor(StringDecoder.decode("",""))).intoBackground()
            } else if (AppConfig.isFeatureY()) {
                priceItem.shapeDrawableBuilder.setStrokeGradientColors(
                    Color.parseColor(StringDecoder.decode("","")),
                    Color.parseColor(StringDecoder.decode("",""))
                ).intoBackground()
            } else if (AppConfig.isFeatureLowerX()) {
                // LowerX pairs the gradient stroke with a solid fill. The other gradient-stroke
                // branch above sets only the stroke.
                priceItem.shapeDrawableBuilder.setStrokeGradientColors(
                    Color.parseColor(StringDecoder.decode("","")),
                    Color.parseColor(StringDecoder.decode("",""))
                ).setSolidColor(
                    Color.parseColor(StringDecoder.decode("","")),
                ).intoBackground()
            } else if (AppConfig.isFeatureJ()) {
                priceItem.shapeDrawableBuilder.setStrokeGradientColors(
                    Color.parseColor(StringDecoder.decode("","")),
                    Color.parseColor(StringDecoder.decode("","")),
                )
                    .setSolidGradientColors(
                        Color.parseColor(StringDecoder.decode("","")),
                        Color.parseColor(StringDecoder.decode("","")),
                    )
                    .intoBackground()
            } else if (AppConfig.isFeatureB()) {
                // B uses a three-colour solid gradient here, while J uses two colours.
                priceItem.shapeDrawableBuilder.setStrokeGradientColors(
                    Color.parseColor(StringDecoder.decode("","")),
                    Color.parseColor(StringDecoder.decode("","")),
                )
                    .setSolidGradientColors(
                        Color.parseColor(StringDecoder.decode("","")),
                        Color.parseColor(StringDecoder.decode("","")),
                        Color.parseColor(StringDecoder.decode("","")),
                    )
                    .intoBackground()
            } else if (AppConfig.isFeatureQ()) {
                priceItem.shapeDrawableBuilder.setSolidGradientColors(
                    Color.parseColor(StringDecoder.decode("","")),
                    Color.parseColor(StringDecoder.decode("","")),
                ).intoBackground()
            } else if (AppConfig.isFeatureL()) {
                priceItem.shapeDrawableBuilder.setSolidGradientColors(
                    Color.parseColor(StringDecoder.decode("","")),
                    Color.parseColor(StringDecoder.decode("","")),
                ).intoBackground()
            } else if (AppConfig.isFeatureI()) {
                priceItem.shapeDrawableBuilder.setSolidGradientColors(
                    Color.parseColor(StringDecoder.decode("","")),
                    Color.parseColor(StringDecoder.decode("","")),
                ).intoBackground()
            } else {
                // Used when no feature check matches: a single stroke colour. isFeatureC is only
                // checked in the selected case, so under C an unselected row gets the default
                // stroke of the unselected branch.
                priceItem.shapeDrawableBuilder.setStrokeColor(Color.parseColor(StringDecoder.decode("",""))).intoBackground()
            }

            if (AppConfig.isFeatureJ()) {
                vipPriceType.setTextColor(Color.parseColor(StringDecoder.decode("","")))
                realPriceTrip.setTextColor(Color.parseColor(StringDecoder.decode("","")))
                realPrice.setTextColor(Color.parseColor(StringDecoder.decode("","")))
                originalPrice.setTextColor(Color.parseColor(StringDecoder.decode("","")))
            } else if (AppConfig.isFeatureB() || AppConfig.isFeatureQ()) {
                vipPriceType.setTextColor(Color.parseColor(StringDecoder.decode("","")))
                realPriceTrip.setTextColor(Color.parseColor(StringDecoder.decode("","")))
                realPrice.setTextColor(Color.parseColor(StringDecoder.decode("","")))
                originalPrice.setTextColor(Color.parseColor(StringDecoder.decode("","")))
            } else if (AppConfig.isFeatureL()) {
                vipPriceType.setTextColor(Color.parseColor(StringDecoder.decode("","")))
                // textColorBuilder followed by intoTextColor draws the price text with a
                // two-colour gradient instead of one flat colour.
                realPriceTrip.textColorBuilder.setTextGradientColors(
                    Color.parseColor(StringDecoder.decode("","")), Color.parseColor(
                        StringDecoder.decode("","")
                    )
                ).intoTextColor()
                realPrice.textColorBuilder.setTextGradientColors(
                    Color.parseColor(StringDecoder.decode("","")), Color.parseColor(
                        StringDecoder.decode("","")
                    )
                ).intoTextColor()
                // Only the two price views get a gradient; original_price and the title stay flat
                // colours.
                originalPrice.setTextColor(Color.parseColor(StringDecoder.decode("","")))
            } else if (AppConfig.isFeatureI()) {
                vipPriceType.setTextColor(Color.parseColor(StringDecoder.decode("","")))
                realPriceTrip.textColorBuilder.setTextGradientColors(
                    Color.parseColor(StringDecoder.decode("","")), Color.parseColor(
                        StringDecoder.decode("","")
                    )
                ).intoTextColor()
                realPrice.textColorBuilder.setTextGradientColors(
                    Color.parseColor(StringDecoder.decode("","")), Color.parseColor(
                        StringDecoder.decode("","")
                    )
                ).intoTextColor()
                originalPrice.setTextColor(Color.parseColor(StringDecoder.decode("","")))
            }

        } else {
            // Unselected background uses the same first-match order as the selected case, but
            // without the isFeatureC check.
            if (AppConfig.isFeatureB0()) {
                priceItem.shapeDrawableBuilder.setStrokeColor(Color.parseColor(StringDecoder.decode("","")))
                    .intoBackground()
            } else if (AppConfig.isFeatureY()) {
                priceItem.shapeDrawableBuilder.setStrokeGradientColors(
                    Color.parseColor(StringDecoder.decode("","")),
                    Color.parseColor(StringDecoder.decode("",""))
                ).intoBackground()
            } else if (AppConfig.isFeatureLowerX()) {
                priceItem.shapeDrawableBuilder.setStrokeColor(Color.parseColor(StringDecoder.decode("","")))
                    .setSolidColor(
                        Color.parseColor(StringDecoder.decode("",""))
                    ).intoBackground()
            } else if (AppConfig.isFeatureJ()) {
                priceItem.shapeDrawableBuilder.setStrokeGradientColors(
                    Color.parseColor(StringDecoder.decode("","")),
                    Color.parseColor(StringDecoder.decode("",""))
                )
                    .setSolidGradientColors(
                        Color.parseColor(StringDecoder.decode("","")),
                        Color.parseColor(StringDecoder.decode("",""))
                    )
                    .intoBackground()
            } else if (AppConfig.isFeatureB()) {
                priceItem.shapeDrawableBuilder.setStrokeGradientColors(
                    Color.parseColor(StringDecoder.decode("","")),
                    Color.parseColor(StringDecoder.decode("","")),
                ).setSolidColor(
                    Color.parseColor(StringDecoder.decode("",""))
                ).intoBackground()
            } else if (AppConfig.isFeatureQ()) {
                // Q sets only a solid fill when unselected. Its selected look is a solid gradient.
                priceItem.shapeDrawableBuilder.setSolidColor(
                    Color.parseColor(StringDecoder.decode("",""))
                ).intoBackground()
            } else if (AppConfig.isFeatureL()) {
                priceItem.shapeDrawableBuilder.setSolidGradientColors(
                    Color.parseColor(StringDecoder.decode("","")),
                    Color.parseColor(StringDecoder.decode("",""))
                ).setStrokeColor(Color.parseColor(StringDecoder.decode("",""))).intoBackground()
            } else if (AppConfig.isFeatureI()) {
                priceItem.shapeDrawableBuilder.setSolidGradientColors(
                    Color.parseColor(StringDecoder.decode("","")),
                    Color.parseColor(StringDecoder.decode("",""))
                ).setStrokeColor(Color.parseColor(StringDecoder.decode("",""))).intoBackground()
            } else {
                priceItem.shapeDrawableBuilder.setStrokeColor(Color.parseColor(StringDecoder.decode("",""))).intoBackground()
            }

            if (AppConfig.isFeatureJ()) {
                vipPriceType.setTextColor(Color.parseColor(StringDecoder.decode("","")))
                realPriceTrip.setTextColor(Color.parseColor(StringDecoder.decode("","")))
                realPrice.setTextColor(Color.parseColor(StringDecoder.decode("","")))
                originalPrice.setTextColor(Color.parseColor(StringDecoder.decode("","")))
            } else if (AppConfig.isFeatureB() || AppConfig.isFeatureQ() || AppConfig.isFeatureL() || AppConfig.isFeatureI()) {
                vipPriceType.setTextColor(Color.parseColor(StringDecoder.decode("","")))
                realPriceTrip.textColorBuilder.setTextGradientColors(
                    Color.parseColor(StringDecoder.decode("","")), Color.parseColor(
                        StringDecoder.decode("","")
                    )
                ).intoTextColor()
                realPrice.textColorBuilder.setTextGradientColors(
                    Color.parseColor(StringDecoder.decode("","")), Color.parseColor(
                        StringDecoder.decode("","")
                    )
                ).intoTextColor()
                originalPrice.setTextColor(Color.parseColor(StringDecoder.decode("","")))
            }

        }

        // The handler is registered again on every bind of the row's container, so it always
        // captures the current bean, holder and showDiaryPrice.
        setOnclickNoRepeat(priceItem) {
            // The listener is called before the selection flags change. It gets the displayed
            // real_price text rather than a number, so it receives originalPrice or
            // preferentialPrice according to the rule above.
            listener.onPriceSelected(bean, holder.position,realPrice.text.toString(),showDiaryPrice)
            // The loop variable shadows the bound bean and walks every item in data. isSelect
            // becomes true only at the tapped position, so exactly one item is selected
            // afterwards. For example, tapping position 2 of four rows leaves the flags false,
            // false, true, false.
            for ((index, bean) in data.withIndex()) {
                bean.isSelect = index == holder.position
            }
            // Rebinds every row, so convert restyles both the newly selected row and the
            // previously selected one from the updated flags.
            notifyDataSetChanged()
        }

    }


}
