/*
 * Plays a one-shot PAG animation when the knowledge image is tapped, then hides it and shows a
 * dialog titled with a randomly chosen string. initView wires the clicks, loads the animation from
 * assets, fills knowledgeList from StringList and picks currentKnowledge before any tap happens.
 * AnimationListener holds the fragment, and when the animation ends it reads that preselected
 * value for the dialog.
 */
package com.peltenia.ptphoto.ui.fragment.approval

import android.os.Bundle
import android.widget.ImageView
import com.peltenia.ptphoto.R
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.base.BaseFragment1
import com.peltenia.ptphoto.databinding.FragmentWisdomTreeBinding
import com.peltenia.ptphoto.ui.widget.dialog.WisdomTreeDialog
import com.peltenia.ptphoto.utils.StringList
import com.peltenia.ptphoto.viewmodel.state.RankingViewModel
import me.hgj.jetpackmvvm.ext.nav
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import org.libpag.PAGFile
import org.libpag.PAGView
import kotlin.random.Random

class WisdomTreeFragment : BaseFragment1<RankingViewModel, FragmentWisdomTreeBinding>() {

    /**
     * Empty until initView replaces it with the StringList contents.
     */
    private var knowledgeList: List<String> = ArrayList()
    /**
     * Readable from outside the class but set only inside it; AnimationListener reads it when the
     * animation ends.
     */
    var currentKnowledge: String? = null
        private set

    /**
     * Created on first use and then reused for every animation end, with a callback that does
     * nothing.
     */
    val wisdomTreeDialog by lazy {
        WisdomTreeDialog().apply { setCallback { } }
    }

    companion object {
        private val TAG: String = StringDecoder.decode("", "")
        fun getTag(): String = TAG
    }

    /**
     * Finds the PAGView through view, so this must run once the fragment view exists. A repeat
     * count of 1 makes each play run once, so onAnimationEnd fires once per tap.
     */
    private fun setupPagAnimation() {
        val file = PAGFile.Load(context?.assets, StringDecoder.decode("", ""))
        val pagView = view?.findViewById<PAGView>(R.id.pag_anim)
        pagView?.run {
            setComposition(file)
            setRepeatCount(1)
            addListener(AnimationListener(pagView, this@WisdomTreeFragment))
        }
    }

    private fun setupClickListeners() {
        setOnclickNoRepeat(mViewBind.backButton) {
            nav().navigateUp()
        }
        setOnclickNoRepeat(view?.findViewById<ImageView>(R.id.img_get_knowledge)) {
            if (it == view?.findViewById<ImageView>(R.id.img_get_knowledge)) {
                // The view is made visible first because the end handler hides it with gone().
                view?.findViewById<PAGView>(R.id.pag_anim)?.visible()
                view?.findViewById<PAGView>(R.id.pag_anim)?.play()
            }
        }
    }

    /**
     * nextInt excludes its upper bound, so max+1 makes the range inclusive; for (0, 25) the result
     * lies between 0 and 25.
     */
    fun randomInRange(min: Int, max: Int): Int {
        val random = Random(System.currentTimeMillis())
        return random.nextInt(min, max+1)
    }

    /**
     * A nested class, not an inner one, so the fragment is passed in explicitly.
     */
    class AnimationListener(
        private val pagView: PAGView,
        private val fragment: WisdomTreeFragment
    ) : PAGView.PAGViewListener {
        override fun onAnimationStart(pagView: PAGView) {
        }

        override fun onAnimationEnd(pagView: PAGView) {
            // The view is hidden first, then the dialog is shown; if the fragment has no activity,
            // the dialog is skipped.
            this.pagView.gone()
            fragment.initData()
            fragment.activity?.supportFragmentManager?.let {
                fragment.wisdomTreeDialog.withTitle(fragment.currentKnowledge).show(it, it::class.java.simpleName)
            }
        }

        override fun onAnimationCancel(pagView: PAGView) {
        }

        override fun onAnimationRepeat(pagView: PAGView) {
        }

        override fun onAnimationUpdate(pagView: PAGView?) {
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setupClickListeners()
        setupPagAnimation()
        knowledgeList = StringList().getStrings()
        // The index can be as high as 25, so knowledgeList must hold at least 26 entries.
        val randomIndex = randomInRange(0, 25)
        currentKnowledge = knowledgeList[randomIndex]
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
