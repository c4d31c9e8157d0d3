/*
 * Sets item offsets for a RecyclerView laid out in threes, choosing left and right spacing by
 * adapter position modulo 3.
 */
package com.peltenia.ptphoto.app.weidget.recyclerview

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class CustomSpaceItemDecoration(
    private var verticalSpacing: Int,
    private var horizontalSpacing: Int,
) : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            // 顶部和底部间距
            outRect.top = verticalSpacing
            outRect.bottom = verticalSpacing

            // 左右和中间间距
            when (parent.getChildAdapterPosition(view) % 3) {
                0 -> {
                    // 左侧元素
                    outRect.right = verticalSpacing
                    outRect.left = horizontalSpacing
                }
                1 -> {
                    // 中间元素
                    outRect.right = horizontalSpacing
                    outRect.left = horizontalSpacing
                }
                2 -> {
                    // 右侧元素
                    outRect.right = verticalSpacing
                    outRect.left = horizontalSpacing
                }
            }
            // These lines overwrite the verticalSpacing top and bottom set above, so every item
            // ends with -10 px vertical offsets that pull rows together.
            outRect.top = -10
            outRect.bottom = -10
        }

}
