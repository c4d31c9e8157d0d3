/*
 * Drives a card-flipping prize screen in which each row holds a covered card above a prize bound
 * from a BonusesBean. Tapping a card calls flipCard as a win. That call notifies the listener,
 * starts a looping PAG animation and moves the highest type-3 bonus onto the tapped slot before
 * the cover animates away. revealCard then opens the content and, after a win, flips the other
 * positions as non-wins. bindPrize chooses the icon and amount text, both at bind time and during
 * the swap.
 */
package com.peltenia.ptphoto.ui.adapter

import android.os.Build
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.RequiresApi
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.xzy.gjcxfwzs.R
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.util.TextFormatUtils
import com.peltenia.ptphoto.data.model.bean.BonusesBean
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat
import org.libpag.PAGFile
import org.libpag.PAGView
import java.util.Collections

class FlopAdapter protected constructor() :
    BaseQuickAdapter<BonusesBean, BaseViewHolder>(0) {

    interface FlipListener {
        fun onFlip()
    }

    /**
     * Called at the start of each winning flip; while it is null, the call is skipped.
     */
    private var flipListener: FlipListener? = null

    /**
     * Rows are filled in onBindViewHolder instead, so this override does nothing.
     */
    override fun convert(holder: BaseViewHolder, item: BonusesBean) {
    }

    @RequiresApi(Build.VERSION_CODES.N)
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val item = data[position]
        val ivCard = holder.getView<ImageView>(R.id.iv_card)
        val ivPrize = holder.getView<ImageView>(R.id.iv_prize)
        val pagView = holder.getView<PAGView>(R.id.pag_view)
        val rlContent = holder.getView<RelativeLayout>(R.id.rl_content)
        // Each bind writes the prize of data[position] into the row's type icon and amount text.
        bindPrize(item, holder.getView(R.id.iv_type), holder.getView(R.id.tv_amount))
        // The click handler keeps the position from bind time, and each tap flips that card as a
        // win.
        setOnclickNoRepeat(ivCard) {
            flipCard(position, true)
        }
    }

    // Moves the highest type-3 reward onto the flipped position
    fun swapBonuses(position: Int) {
        // With -1 as the start for both values, a reward of 0 or more can be chosen. Ties keep the
        // earlier index because the comparison is strict; for example, rewards 5, 8 and 8 at
        // indices 0, 2 and 4 select index 2.
        var selectPosition = -1
        var money = -1
        this.data.asSequence().forEachIndexed { index, bonusesBean ->
            if (bonusesBean.type == 3 && bonusesBean.rewardMoney.toInt() > money) {
                money = bonusesBean.rewardMoney.toInt()
                selectPosition = index
            }
        }
        if (selectPosition != -1) {
            // The flipped card's views get the selected bonus and the selected card's views get
            // the flipped card's old bonus. The data swap then makes the list match what is shown.
            // If both positions are the same, the swap changes nothing.
            var holder = recyclerView.findViewHolderForLayoutPosition(position) as BaseViewHolder
            bindPrize(
                data[selectPosition], holder.getView(R.id.iv_type), holder.getView(
                    R.id.tv_amount
                )
            )

            holder = recyclerView.findViewHolderForLayoutPosition(selectPosition) as BaseViewHolder
            bindPrize(
                data[position], holder.getView(R.id.iv_type), holder.getView(
                    R.id.tv_amount
                )
            )
            Collections.swap(data, selectPosition, position)
        }
    }


    fun flipCard(position: Int, isWin: Boolean) {
        var holder: BaseViewHolder =
            recyclerView.findViewHolderForLayoutPosition(position) as BaseViewHolder
        if (isWin) {
            flipListener?.onFlip()
            val pagView: PAGView = holder.getView<PAGView>(R.id.pag_view)
            // The asset is loaded on every winning flip, and a repeat count of -1 makes it loop.
            val pagFile: PAGFile = PAGFile.Load(
                context.assets,
                StringDecoder.decode("", "")
            )
            pagView.visibility = View.VISIBLE
            pagView.setComposition(pagFile)
            pagView.setRepeatCount(-1)
            pagView.play()
            // The swap runs before the cover animation starts, so the prize uncovered on the
            // tapped card is already the swapped one.
            this.swapBonuses(position)
        }
        val ivCard: ImageView = holder.getView<ImageView>(R.id.iv_card)
        val ivPrize: ImageView = holder.getView<ImageView>(R.id.iv_prize)
        val rlContent: RelativeLayout = holder.getView<RelativeLayout>(R.id.rl_content)
        val pagView: PAGView = holder.getView<PAGView>(R.id.pag_view)
        val animation = AnimationUtils.loadAnimation(context, R.anim.anima_back)
        // Both the cover and open animations run for 300 ms, overriding the duration in the
        // resource.
        animation.duration = 300
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}

            override fun onAnimationEnd(animation: Animation?) {
                ivCard.visibility = View.GONE
                rlContent.visibility = View.VISIBLE
                if (isWin) {
                    // The prize image is shown only on the winning card.
                    ivPrize.visibility = View.VISIBLE
                } else {
                    ivPrize.visibility = View.GONE
                }

                // Chaining here makes the content open only after the cover has finished.
                revealCard(rlContent, position, isWin)
            }

            override fun onAnimationRepeat(animation: Animation?) {}
        })
        ivCard.startAnimation(animation)
    }

    fun revealCard(view: View, position: Int, isWin: Boolean) {
        //展开动画
        val animation1 = AnimationUtils.loadAnimation(context, R.anim.anima_open)
        animation1.duration = 300
        animation1.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {
                // Only a win cascades. The other cards are flipped with isWin false, so their own
                // revealCard calls end without flipping any further.
                if (isWin) {
                    // Visits positions 0 through 8 and skips the tapped one.
                    for (i in 0..8) {
                        if (i == position) {
                            continue
                        } else {
                            val holder =
                                recyclerView.findViewHolderForLayoutPosition(i) as BaseViewHolder
                            //翻牌
                            flipCard(i, false)
                        }
                    }
                }
            }

            override fun onAnimationRepeat(animation: Animation?) {}
        })
        view.startAnimation(animation1)
    }


    fun bindPrize(bonuses: BonusesBean, imageView: ImageView, tvAmount: TextView) {
        // Types 1 and 2 have their own icons, and every other type, including 3, uses the last
        // branch. Each branch shows rewardMoney in plain-number form followed by its own decoded
        // suffix.
        if (bonuses.type == 1) {
            imageView.setImageResource(R.drawable.icon_flop_type_redbag)
            tvAmount.text =
                TextFormatUtils.toPlainNumber(bonuses.rewardMoney.toString())
                    .plus(StringDecoder.decode("", ""))
        } else if (bonuses.type == 2) {
            imageView.setImageResource(R.drawable.icon_flop_type_ingots)
            tvAmount.text =
                TextFormatUtils.toPlainNumber(bonuses.rewardMoney.toString())
                    .plus(StringDecoder.decode("", ""))
        } else {
            imageView.setImageResource(R.drawable.icon_flop_type_wechat)
            tvAmount.text =
                TextFormatUtils.toPlainNumber(bonuses.rewardMoney.toString())
                    .plus(StringDecoder.decode("", ""))
        }
    }
}
