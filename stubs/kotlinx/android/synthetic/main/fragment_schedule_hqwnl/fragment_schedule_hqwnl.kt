// Stand-in for the kotlinx.android.synthetic compiler plugin (Kotlin Android Extensions, gone in Kotlin 2):
// the view properties it generated for layout fragment_schedule_hqwnl, each finding its view by id.
package kotlinx.android.synthetic.main.fragment_schedule_hqwnl

import androidx.fragment.app.Fragment
import com.xzy.gjcxfwzs.R

val Fragment.cl_empty: androidx.constraintlayout.widget.ConstraintLayout
    get() = requireView().findViewById(R.id.cl_empty)

val Fragment.cl_schedule_type1: com.hjq.shape.layout.ShapeConstraintLayout
    get() = requireView().findViewById(R.id.cl_schedule_type1)

val Fragment.cl_schedule_type2: com.hjq.shape.layout.ShapeConstraintLayout
    get() = requireView().findViewById(R.id.cl_schedule_type2)

val Fragment.cl_schedule_type3: com.hjq.shape.layout.ShapeConstraintLayout
    get() = requireView().findViewById(R.id.cl_schedule_type3)

val Fragment.recycler_view: androidx.recyclerview.widget.RecyclerView
    get() = requireView().findViewById(R.id.recycler_view)

val Fragment.tv_day: android.widget.TextView
    get() = requireView().findViewById(R.id.tv_day)

val Fragment.tv_month: android.widget.TextView
    get() = requireView().findViewById(R.id.tv_month)
