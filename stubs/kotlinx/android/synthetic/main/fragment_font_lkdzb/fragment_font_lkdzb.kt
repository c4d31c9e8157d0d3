// Stand-in for the kotlinx.android.synthetic compiler plugin (Kotlin Android Extensions, gone in Kotlin 2):
// the view properties it generated for layout fragment_font_lkdzb, each finding its view by id.
package kotlinx.android.synthetic.main.fragment_font_lkdzb

import androidx.fragment.app.Fragment
import com.xzy.gjcxfwzs.R

/**
 * Each property finds its view anew on every read and throws, through requireView, when the
 * fragment has no view; the plugin cached views and gave null there.
 */
val Fragment.status_bar_holder: android.view.View
    get() = requireView().findViewById(R.id.status_bar_holder)

val Fragment.tv_font_scale: android.widget.TextView
    get() = requireView().findViewById(R.id.tv_font_scale)

val Fragment.tv_font_sample1: android.widget.TextView
    get() = requireView().findViewById(R.id.tv_font_sample1)

val Fragment.tv_font_sample2: android.widget.TextView
    get() = requireView().findViewById(R.id.tv_font_sample2)

val Fragment.point_x1: android.widget.ImageView
    get() = requireView().findViewById(R.id.point_x1)

val Fragment.tv_point_x1: android.widget.TextView
    get() = requireView().findViewById(R.id.tv_point_x1)

val Fragment.point_x1_2: android.widget.ImageView
    get() = requireView().findViewById(R.id.point_x1_2)

val Fragment.tv_point_x1_2: android.widget.TextView
    get() = requireView().findViewById(R.id.tv_point_x1_2)

val Fragment.point_x1_3: android.widget.ImageView
    get() = requireView().findViewById(R.id.point_x1_3)

val Fragment.tv_point_x1_3: android.widget.TextView
    get() = requireView().findViewById(R.id.tv_point_x1_3)

val Fragment.point_x1_5: android.widget.ImageView
    get() = requireView().findViewById(R.id.point_x1_5)

val Fragment.tv_point_x1_5: android.widget.TextView
    get() = requireView().findViewById(R.id.tv_point_x1_5)

val Fragment.point_x1_8: android.widget.ImageView
    get() = requireView().findViewById(R.id.point_x1_8)

val Fragment.tv_point_x1_8: android.widget.TextView
    get() = requireView().findViewById(R.id.tv_point_x1_8)
