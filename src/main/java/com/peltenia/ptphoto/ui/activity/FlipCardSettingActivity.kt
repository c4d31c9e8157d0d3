/*
 * Screen for choosing how many entries to edit and then saving them as a single stored string.
 * Tapping one of five option buttons recolors all five, reads the tapped button's text as a count
 * and resets the shared adapter to that many items. Save walks the adapter's current data, strips
 * each entry with filterSpaceAndEnter, and joins the entries with a separator. A blank entry
 * cancels the save. Otherwise the joined string goes to KeyValueStore and the screen finishes with
 * RESULT_OK.
 */
package com.peltenia.ptphoto.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import com.hjq.shape.view.ShapeTextView
import com.peltenia.ptphoto.R
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.util.KeyValueStore
import com.peltenia.ptphoto.ui.adapter.FlipSelectContentAdapter
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat

class FlipCardSettingActivity : AppCompatActivity() {

    companion object {
        @JvmField
        val TAG = StringDecoder.decode("", "")
    }

    /**
     * Lazily created once, so the list view, setSelected and the save handler all work on the same
     * data list.
     */
    private val mAdapter by lazy {
        FlipSelectContentAdapter()
    }

    /**
     * Last count parsed from a tapped button. It changes only when the button text parses as an
     * integer.
     */
    var num = 2

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.xzy.gjcxfwzs.R.layout.activity_flip_card_setting)
        initView()
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private fun initData() {

    }

    fun initView() {
        val recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView?.run {
            layoutManager = LinearLayoutManager(context)
            // A zero change duration stops change animations from flashing when resetItems rebinds
            // rows.
            itemAnimator?.changeDuration = 0
            adapter = this@FlipCardSettingActivity.getAdapter()
            // The count used here is the adapter's default. The setSelected call just below resets
            // the list again, using the first button's number.
            this@FlipCardSettingActivity.getAdapter().resetItems()
        }
        // Marks the first option as selected on open, so the list starts with that button's count.
        setSelected(findViewById<ShapeTextView>(R.id.tv_select_type1))
        setOnclickNoRepeat(
            findViewById<ShapeTextView>(R.id.tv_select_type1),
            findViewById<ShapeTextView>(R.id.tv_select_type2),
            findViewById<ShapeTextView>(R.id.tv_select_type3),
            findViewById<ShapeTextView>(R.id.tv_select_type4),
            findViewById<ShapeTextView>(R.id.tv_select_type5),
            findViewById<ShapeTextView>(R.id.tv_save),
            findViewById<ImageView>(R.id.app_back),
        ) {
            // Views are matched by identity against fresh lookups of the same ids, so any of the
            // five option buttons goes to setSelected.
            if (it == findViewById<ShapeTextView>(R.id.tv_select_type1) ||
                it == findViewById<ShapeTextView>(R.id.tv_select_type2) ||
                it == findViewById<ShapeTextView>(R.id.tv_select_type3) ||
                it == findViewById<ShapeTextView>(R.id.tv_select_type4) ||
                it == findViewById<ShapeTextView>(R.id.tv_select_type5)
            ) {
                if (it is ShapeTextView) {
                    setSelected(it)
                }
            } else if (it == findViewById<ShapeTextView>(R.id.tv_save)) {
                // Join all entries with a separator; a blank entry aborts saving
                val stringBuilder = StringBuilder()
                // The separator is added only when index is below itemCount minus one, so the last
                // entry has none. For example, "a", "b", "c" becomes a, sep, b, sep, c.
                getAdapter().data.forEachIndexed { index, s ->
                    val text = filterSpaceAndEnter(s)
                    if (text.isNotBlank()) {
                        stringBuilder.append(text)
                        stringBuilder.append(
                            if (index < getAdapter().itemCount - 1) {
                                StringDecoder.decode("", "")
                            } else {
                                ""
                            }
                        )
                    } else {
                        LogUtils.e(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                        ToastUtils.showShort(StringDecoder.decode("", ""))
                        // This returns from the click lambda only. Nothing is stored, no result is
                        // set and the screen stays open for correction.
                        return@setOnclickNoRepeat
                    }
                }
                LogUtils.e(StringDecoder.decode("", ""), stringBuilder.toString())
                // This runs only after every entry passed the blank check. A partial list is never
                // written.
                KeyValueStore.putString(StringDecoder.decode("", ""), stringBuilder.toString())
                // The result is set before finish so the calling screen receives RESULT_OK.
                setResult(RESULT_OK)
                finish()
            } else if (it == findViewById<ImageView>(R.id.app_back)) {
                finish()
            }
        }
    }

    fun filterSpaceAndEnter(str: String): String {
        // The pattern is compiled on every call. Each match of it is removed from str.
        return Regex(StringDecoder.decode("", "")).replace(str, "")
    }

    private fun getAdapter() = mAdapter

    /**
     * Gives the tapped view one color and the other four another, rebuilding each background.
     * Afterwards it parses the view's text as the new count.
     */
    fun setSelected(view: ShapeTextView) {
        findViewById<ShapeTextView>(R.id.tv_select_type1).shapeDrawableBuilder?.setSolidColor(
            if (view == findViewById<ShapeTextView>(R.id.tv_select_type1)) Color.parseColor(StringDecoder.decode("", "")) else Color.parseColor(
                StringDecoder.decode("", "")
            )
        )?.intoBackground()
        findViewById<ShapeTextView>(R.id.tv_select_type2).shapeDrawableBuilder?.setSolidColor(
            if (view == findViewById<ShapeTextView>(R.id.tv_select_type2)) Color.parseColor(StringDecoder.decode("", "")) else Color.parseColor(
                StringDecoder.decode("", "")
            )
        )?.intoBackground()
        findViewById<ShapeTextView>(R.id.tv_select_type3).shapeDrawableBuilder?.setSolidColor(
            if (view == findViewById<ShapeTextView>(R.id.tv_select_type3)) Color.parseColor(StringDecoder.decode("", "")) else Color.parseColor(
                StringDecoder.decode("", "")
            )
        )?.intoBackground()
        findViewById<ShapeTextView>(R.id.tv_select_type4).shapeDrawableBuilder?.setSolidColor(
            if (view == findViewById<ShapeTextView>(R.id.tv_select_type4)) Color.parseColor(StringDecoder.decode("", "")) else Color.parseColor(
                StringDecoder.decode("", "")
            )
        )?.intoBackground()
        findViewById<ShapeTextView>(R.id.tv_select_type5).shapeDrawableBuilder?.setSolidColor(
            if (view == findViewById<ShapeTextView>(R.id.tv_select_type5)) Color.parseColor(
                StringDecoder.decode("", "")
            ) else Color.parseColor(StringDecoder.decode("", ""))
        )?.intoBackground()
        // If the text is not an integer, the exception is caught and printed. The highlight has
        // already changed, but num and the list keep their old values.
        try {
            num = view.text.toString().toInt()
            getAdapter().resetItems(num)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
