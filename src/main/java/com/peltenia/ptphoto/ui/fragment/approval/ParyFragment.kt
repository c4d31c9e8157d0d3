/*
 * Runs a prayer screen. On setup it fills a text view with a decoded string plus a random number,
 * loads two PAG animations and starts only the pag_view_hand one. The pag_view animation stays
 * idle until the bottom button, or the result dialog's click, calls playAndShowResultAfterDelay.
 * That method plays pag_view, waits for an RxTimers timer, then stops the animation and shows a
 * single, lazily created PrayResultDialog.
 */
package com.peltenia.ptphoto.ui.fragment.approval

import android.os.Bundle
import android.widget.ImageView
import com.peltenia.ptphoto.R
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.base.BaseFragment1
import com.peltenia.ptphoto.databinding.FragmentPrayBinding
import com.peltenia.ptphoto.ui.widget.dialog.PrayResultDialog
import com.peltenia.ptphoto.utils.RxTimers
import com.peltenia.ptphoto.viewmodel.state.RankingViewModel
import me.hgj.jetpackmvvm.ext.nav
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat
import org.libpag.PAGFile
import org.libpag.PAGView
import kotlin.random.Random

class ParyFragment : BaseFragment1<RankingViewModel, FragmentPrayBinding>() {


    override fun initView(savedInstanceState: Bundle?) {
        setOnclickNoRepeat(mViewBind.o) {
            nav().navigateUp()
        }
        // The number part is always six digits: nextInt(100000, 1000000) yields 100000 up to
        // 999999, never 1000000.
        mViewBind.s?.text = StringDecoder.decode("","") + randomInt(100000, 1000000).toString() + ""

        //设置pag动画
        view?.findViewById<PAGView>(R.id.pag_view)?.apply {
            // pag_view is given its composition here but is not played; playback starts only in
            // playAndShowResultAfterDelay.
            setComposition(PAGFile.Load(activity?.assets,StringDecoder.decode("","")))
            setRepeatCount(-1)
            addListener(object : PAGView.PAGViewListener {
                override fun onAnimationUpdate(pagView: PAGView?) {}
                override fun onAnimationStart(pagView: PAGView) {}
                override fun onAnimationRepeat(pagView: PAGView) {}
                override fun onAnimationEnd(pagView: PAGView) {}
                override fun onAnimationCancel(pagView: PAGView) {}
            })
        }
        //设置pag动画
        view?.findViewById<PAGView>(R.id.pag_view_hand)?.apply {
            setComposition(PAGFile.Load(activity?.assets,StringDecoder.decode("","")))
            setRepeatCount(-1)
            // Unlike pag_view, this animation starts as soon as the view is set up.
            play()
        }
        // 初始化监听
        initOnClickListener()
    }

    private fun initOnClickListener() {
        view?.findViewById<ImageView>(R.id.iv_bottom_button).apply {
            setOnclickNoRepeat(this) {
                when (it) {
                    this -> {
                        // 相当于点击了重新祈福按钮
                        playAndShowResultAfterDelay()
                   }
                }
            }
        }

    }

    /**
     * The dialog is built on first access and then reused, so every result shows the same
     * instance; its click starts another round of animation and timer.
     */
    val prayResultDialog: PrayResultDialog by lazy {
        val dialog = PrayResultDialog()
        dialog.setClick {
            playAndShowResultAfterDelay()
        }
        dialog
    }

    // 返回 [min, max) 范围内的随机数
    fun randomInt(min: Int, max: Int): Int {
        return Random.nextInt(min, max)
    }


    private fun playAndShowResultAfterDelay(){
        val pagView = requireView().findViewById<PAGView>(R.id.pag_view)
        // Returning early while a round is playing keeps taps made before the timer fires from
        // starting extra timers and dialogs.
        if (pagView.isPlaying){
            return
        }
        pagView.play()
        RxTimers.timer(3000).subscribe({
            requireView().findViewById<PAGView>(R.id.pag_view).stop()
            // 显示祈福结果
            activity?.let {
                // The FragmentManager's class name serves as the dialog tag, and nothing is shown
                // if the fragment has no activity by then.
                prayResultDialog.show(it.supportFragmentManager, it.supportFragmentManager.javaClass.simpleName)
            }
        }, {
        })

    }

}
