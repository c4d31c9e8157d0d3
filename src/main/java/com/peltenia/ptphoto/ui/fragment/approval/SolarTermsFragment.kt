/*
 * Shows a three-column grid of twenty-four solar-term cards, plus a title and a back button that
 * leaves the screen. The card list is built lazily the first time initView reads it: each entry
 * pairs a numbered drawable with two strings from StringDecoder.decode. The list is then handed to
 * SolarTermsAdapter, which renders the cards.
 */
package com.peltenia.ptphoto.ui.fragment.approval

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.xzy.gjcxfwzs.R
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.base.BaseFragment1
import com.peltenia.ptphoto.data.model.bean.SolarTermsBean
import com.peltenia.ptphoto.databinding.FragmentSolarTermsBinding
import com.peltenia.ptphoto.ui.adapter.SolarTermsAdapter
import com.peltenia.ptphoto.viewmodel.state.RankingViewModel
import me.hgj.jetpackmvvm.ext.nav
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat

/**
 * 二十四节气知识
 */
class SolarTermsFragment : BaseFragment1<RankingViewModel, FragmentSolarTermsBinding>() {

    /**
     * Built once per fragment instance on first access. Because the lazy value belongs to the
     * fragment and not to its view, a new view after onDestroyView reuses the same list. Entry n
     * uses drawable ic_solar_terms_n, so list position and image number stay aligned from 1 to 24.
     * Each bean gets the image plus two decoded strings, in the order the SolarTermsBean
     * constructor expects.
     */
    val data: List<SolarTermsBean> by lazy {
        listOf(
            SolarTermsBean(
                R.drawable.ic_solar_terms_1, StringDecoder.decode("", ""),
                StringDecoder.decode("", "")
            ),
            SolarTermsBean(
                R.drawable.ic_solar_terms_2, StringDecoder.decode("", ""),
                StringDecoder.decode("", "")
            ),
            SolarTermsBean(
                R.drawable.ic_solar_terms_3, StringDecoder.decode("", ""),
                StringDecoder.decode("", "")
            ),
            SolarTermsBean(
                R.drawable.ic_solar_terms_4, StringDecoder.decode("", ""),
                StringDecoder.decode("", "")
            ),
            SolarTermsBean(
                R.drawable.ic_solar_terms_5, StringDecoder.decode("", ""),
                StringDecoder.decode("", "")
            ),
            SolarTermsBean(
                R.drawable.ic_solar_terms_6, StringDecoder.decode("", ""),
                StringDecoder.decode("", "")
            ),
            SolarTermsBean(
                R.drawable.ic_solar_terms_7, StringDecoder.decode("", ""),
                StringDecoder.decode("", "")
            ),
            SolarTermsBean(
                R.drawable.ic_solar_terms_8, StringDecoder.decode("", ""),
                StringDecoder.decode("", "")
            ),
            SolarTermsBean(
                R.drawable.ic_solar_terms_9, StringDecoder.decode("", ""),
                StringDecoder.decode("", "")
            ),
            SolarTermsBean(
                R.drawable.ic_solar_terms_10, StringDecoder.decode("", ""),
                StringDecoder.decode("", "")
            ),
            SolarTermsBean(
                R.drawable.ic_solar_terms_11, StringDecoder.decode("", ""),
                StringDecoder.decode("", "")
            ),
            SolarTermsBean(
                R.drawable.ic_solar_terms_12, StringDecoder.decode("", ""),
                StringDecoder.decode("", "")
            ),
            SolarTermsBean(R.drawable.ic_solar_terms_13, StringDecoder.decode("", ""), StringDecoder.decode("", "")),
            SolarTermsBean(R.drawable.ic_solar_terms_14, StringDecoder.decode("", ""), StringDecoder.decode("", "")),
            SolarTermsBean(R.drawable.ic_solar_terms_15, StringDecoder.decode("", ""), StringDecoder.decode("", "")),
            SolarTermsBean(R.drawable.ic_solar_terms_16, StringDecoder.decode("", ""), StringDecoder.decode("", "")),
            SolarTermsBean(R.drawable.ic_solar_terms_17, StringDecoder.decode("", ""), StringDecoder.decode("", "")),
            SolarTermsBean(R.drawable.ic_solar_terms_18, StringDecoder.decode("", ""), StringDecoder.decode("", "")),
            SolarTermsBean(R.drawable.ic_solar_terms_19, StringDecoder.decode("", ""), StringDecoder.decode("", "")),
            SolarTermsBean(R.drawable.ic_solar_terms_20, StringDecoder.decode("", ""), StringDecoder.decode("", "")),
            SolarTermsBean(R.drawable.ic_solar_terms_21, StringDecoder.decode("", ""), StringDecoder.decode("", "")),
            SolarTermsBean(R.drawable.ic_solar_terms_22, StringDecoder.decode("", ""), StringDecoder.decode("", "")),
            SolarTermsBean(R.drawable.ic_solar_terms_23, StringDecoder.decode("", ""), StringDecoder.decode("", "")),
            SolarTermsBean(R.drawable.ic_solar_terms_24, StringDecoder.decode("", ""), StringDecoder.decode("", ""))
        )
    }

    /**
     * Wires the title, the grid and the back button each time the view is created. Reading data
     * here triggers the lazy build on the first pass.
     */
    override fun initView(savedInstanceState: Bundle?) {
        // titleText is nullable in the binding, so the title is set only when the inflated layout
        // contains that view.
        mViewBind.titleText?.text = StringDecoder.decode("", "")
        mViewBind.recyclerView.run {
            // Three columns, so the 24 entries fill exactly eight rows.
            layoutManager = GridLayoutManager(this.context, 3)
            // The adapter receives the shared lazy list, so the same bean instances back every
            // recreated grid.
            adapter = SolarTermsAdapter(context, data)
        }
        setOnclickNoRepeat(mViewBind.backButton) {
            // Pops back to the previous navigation destination.
            nav().navigateUp()
        }
    }

    /**
     * Only delegates to the base class and adds no cleanup of its own.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

}
