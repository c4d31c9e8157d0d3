/*
 * Shows a two-column grid of cards and lets the user flip one. Tapping an unflipped card stores
 * its index in position and plays the full-screen PAG animation from the start. When the animation
 * ends, PagAnimListener hides the animation, marks that card flipped, redraws only that item and
 * opens FlipResultDialog with the card's title. The cards are built once in initView and rebuilt
 * by the again button or when the settings screen returns RESULT_OK.
 */
package com.peltenia.ptphoto.ui.fragment.approval

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BarUtils
import com.hjq.shape.view.ShapeTextView
import com.peltenia.ptphoto.R
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.base.BaseFragment1
import com.peltenia.ptphoto.databinding.FragmentFlipCardBinding
import com.peltenia.ptphoto.ui.activity.FlipCardSettingActivity
import com.peltenia.ptphoto.ui.adapter.FlipCardAdapter
import com.peltenia.ptphoto.ui.widget.dialog.FlipResultDialog
import com.peltenia.ptphoto.viewmodel.state.RankingViewModel
import me.hgj.jetpackmvvm.ext.nav
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import org.libpag.PAGFile
import org.libpag.PAGView

/**
 * describe：抽奖
 */
class FlipCardFragment :
    BaseFragment1<RankingViewModel, FragmentFlipCardBinding>() {

    /**
     * Index of the most recently tapped unflipped card, read by PagAnimListener when the animation
     * ends, so a second tap before then changes which card gets flipped.
     */
    var position = 0

    private val mAdapter by lazy {
        FlipCardAdapter().apply {
            // Taps on cards already flipped are ignored, and nothing plays if the fragment has no
            // view.
            setOnItemClickListener { _, _, pos ->
                getItem(pos)?.let {
                    if (!it.isFlip) {
                        position = pos
                        this@FlipCardFragment.view?.findViewById<PAGView>(R.id.pag_anim)?.apply {
                            if (isPlaying) stop()
                            // Stopping first and resetting progress to 0 makes every tap replay
                            // the animation from its start instead of resuming it.
                            progress = 0.0
                            visible()
                            play()
                        }
                    }
                }
            }
        }
    }

    val flipResultDialog by lazy { FlipResultDialog().apply { setCallback { } } }
    companion object {
        private val TAG = StringDecoder.decode("", "")
    }

    /**
     * Registered as a field initializer because activity result launchers must be registered
     * before the fragment is started.
     */
    val settingLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) mAdapter.refreshCards()
        }

    override fun initView(savedInstanceState: Bundle?) {
        view?.findViewById<PAGView>(R.id.pag_anim)?.apply {
            composition = PAGFile.Load(context.assets, StringDecoder.decode("", ""))
            addListener(PagAnimListener(this, this@FlipCardFragment))
        }

        view?.findViewById<RecyclerView>(R.id.recycler_view)?.apply {
            layoutManager = GridLayoutManager(context, 2, RecyclerView.VERTICAL, false)
            // A zero change duration removes the default fade when notifyItemChanged redraws a
            // flipped card.
            itemAnimator?.changeDuration = 0
            adapter = mAdapter
        }

        activity?.let {
            BarUtils.setStatusBarLightMode(it, false)
        }

        initClickListeners()
        mAdapter.buildCards()
    }


    private fun initClickListeners() {
        setOnclickNoRepeat(
            view?.findViewById<TextView>(R.id.tv_setting),
            view?.findViewById<ShapeTextView>(R.id.tv_again),
            view?.findViewById<ImageView>(R.id.app_back),
        ) {
            // Finds which view was clicked by comparing it with new findViewById lookups of the
            // same three views.
            when (it) {
                view?.findViewById<TextView>(R.id.tv_setting) -> {
                    settingLauncher.launch(Intent(activity, FlipCardSettingActivity::class.java))
                }

                view?.findViewById<ShapeTextView>(R.id.tv_again) -> {
                    mAdapter.refreshCards()
                }

                view?.findViewById<ImageView>(R.id.app_back) -> nav().navigateUp()
            }
        }
    }


    inner class PagAnimListener(
        private val anim: PAGView,
        private val fragment: FlipCardFragment,
    ) : PAGView.PAGViewListener {
        override fun onAnimationStart(p0: PAGView) = Unit

        override fun onAnimationEnd(p0: PAGView) {
            anim.gone()
            // The flag is set before notifyItemChanged so that the redrawn item shows the card as
            // flipped.
            val item = fragment.mAdapter.data[position]
            val title = item.title
            item.isFlip = true
            fragment.mAdapter.notifyItemChanged(position)
            // The dialog is shown only while the fragment has an activity, and its tag is the
            // fragment manager's simple class name.
            fragment.activity?.supportFragmentManager?.let {
                flipResultDialog.setTitle(title).show(it, it::class.java.simpleName)
            }
        }

        override fun onAnimationCancel(p0: PAGView) = Unit

        override fun onAnimationRepeat(p0: PAGView) = Unit

        override fun onAnimationUpdate(p0: PAGView) = Unit
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
