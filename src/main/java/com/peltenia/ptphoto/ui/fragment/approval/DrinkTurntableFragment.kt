/*
 * Runs a prize wheel. Tapping the button disables it and starts a speeding-up rotation on the disk
 * image, then after a one-second timer swaps in a slowing rotation that stops at a random angle.
 * That angle picks one of six result texts, shown as a toast when the rotation ends, and then the
 * button can be tapped again. The back button closes the host activity and is shown only when the
 * fragment arguments set its flag to true.
 */
package com.peltenia.ptphoto.ui.fragment.approval

import android.os.Bundle
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import androidx.core.view.isVisible
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import com.xzy.gjcxfwzs.R
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.base.BaseFragment1
import com.peltenia.ptphoto.databinding.FragmentDrinkTurntableLayoutBinding
import com.peltenia.ptphoto.utils.RxTimers
import com.peltenia.ptphoto.viewmodel.state.RankingViewModel
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat
import java.util.Random

class DrinkTurntableFragment : BaseFragment1<RankingViewModel, FragmentDrinkTurntableLayoutBinding>() {

    private lateinit var rotaryAnimation: Animation //旋转中的动画
    private lateinit var spinAnimation: Animation //预设旋转动画，用于停止旋转界面
    private var mSpinning = false //是否正在旋转
    private var backButton: ImageView? = null
    private var diskView: ImageView? = null
    private var buttonView: ImageView? = null

    companion object {

        private val ARG_SHOW_BACK = StringDecoder.decode("","")
    }

    //开始旋转
    private fun startSpin() {
        var random = Random()
        // Resting angle from 0 to 359 degrees; it picks the result text and sets where the disk
        // stops.
        val number = random.nextInt(360)//（0~359）
        LogUtils.i(StringDecoder.decode("",""),StringDecoder.decode("","") + number)
        var res: String = ""
        // Each angle range maps to one result; for example, 100 falls in 75..164 and picks the
        // second text.
        when{
            number < 75 -> {
                res = StringDecoder.decode("","")
            }
            number in 75..164 -> {
                res = StringDecoder.decode("","")
            }
            number in 165..194 -> {
                res = StringDecoder.decode("","")
            }
            number in 195..239 -> {
                res = StringDecoder.decode("","")
            }
            number in 240..299 -> {
                res = StringDecoder.decode("","")
            }
            number in 300..360 -> {
                res = StringDecoder.decode("","")
            }
        }
        // Five full turns are added so the disk spins visibly before it stops; for 100 the target
        // is 100 + 1800 = 1900 degrees.
        val to = number + 360 * 5
        spinAnimation = RotateAnimation(0f, to.toFloat(),
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f)
        spinAnimation.duration = 3000
        spinAnimation.repeatCount = 0
        // Keeps the disk at its final angle instead of snapping back to 0.
        spinAnimation.fillAfter = true
        spinAnimation.interpolator = DecelerateInterpolator() //设置一个先快后慢然后转一会达到一个结束的速度的渐变器
        spinAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(p0: Animation?) {

            }

            // Turns the button back on after the click handler turned it off, and shows the result
            // chosen before the animation began.
            override fun onAnimationEnd(p0: Animation?) {
                mSpinning = false
                buttonView?.isClickable = true
                ToastUtils.showShort(res)
            }

            override fun onAnimationRepeat(p0: Animation?) {

            }
        })
        diskView?.startAnimation(spinAnimation)
        rotaryAnimation.cancel()
    }

    private fun initClickListeners() {
        setOnclickNoRepeat(buttonView, backButton) {
            when (it) {
                buttonView -> {
                    mSpinning = true
                    buttonView?.isClickable = false
                    // Rewinds the shared rotary animation so that each tap starts it from the
                    // beginning.
                    rotaryAnimation.reset()
                    diskView?.startAnimation(rotaryAnimation)
                    // The check is needed because spinAnimation has no value until the first
                    // startSpin runs.
                    if (hasSpinAnimation()) spinAnimation.cancel()
                    // The rotary phase lasts one second before startSpin takes over; timer errors
                    // are ignored.
                    RxTimers.timer(1000L)
                            .subscribe({
                                startSpin()
                            }, {})
                }
                backButton -> {
                    activity?.finish()
                }
            }
        }
    }

    private fun hasSpinAnimation(): Boolean {
        return ::spinAnimation.isInitialized
    }

    override fun initView(savedInstanceState: Bundle?) {
        backButton = view?.findViewById<ImageView>(R.id.app_back) as ImageView
        diskView = view?.findViewById<ImageView>(R.id.img_disk_view) as ImageView
        buttonView = view?.findViewById<ImageView>(R.id.img_button_view) as ImageView

        initClickListeners()
        // Shown only when the argument is true; missing arguments or a missing key hide it.
        backButton?.isVisible = arguments?.getBoolean(ARG_SHOW_BACK, false) == true

        rotaryAnimation = AnimationUtils.loadAnimation(activity, R.anim.drink_turntable_rotary_anim) //转轮的动画
        // Makes the first phase speed up, in contrast to the slowing stop.
        rotaryAnimation.interpolator = AccelerateInterpolator()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
