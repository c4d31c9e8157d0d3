/*
 * Spaces and paints dividers for grid RecyclerView items. getItemOffsets runs once per item: it
 * refreshes spanCount and context from the parent, may resize the child through computeItemSpace,
 * then splits the leftover width into left and right insets. It also adds top spacing on the first
 * row and a bottom divider, which the last row drops unless includeLastEdge is set. onDraw paints
 * a bottom strip and a right strip for each attached child. The helpers read the spanCount and
 * context fields, so they depend on getItemOffsets having set them first.
 */
package com.peltenia.ptphoto.app.weidget.recyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * @description: GridDividerItemDecoration
 */
public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {


    private Paint mPaint;//paint

    private int dividerSize;//divider height
    private Context context;
    /**
     * Package-private field, overwritten on each getItemOffsets call and read by computeItemSize
     * and computeItemSpace.
     */
    int spanCount;//column num
    private boolean includeEdge;//whether draw divider on list item outer side

    private boolean includeLastEdge;//whether draw bottom divider on the last row

    private int rowSpacing;//row spacing


    private void drawDividers(Canvas canvas, RecyclerView parent) {
        // getChildCount counts only the views currently attached, not adapter items, so only
        // visible cells get painted.
        final int itemCount = parent.getChildCount();
        for (int i = 0; i < itemCount; ++i) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            //draw bottom divider
            final int left = child.getLeft();
            final int right = child.getRight();
            // The bottom strip is dividerSize tall and starts below the child's bottom margin,
            // spanning the child's width.
            final int dividerTop = child.getBottom() + params.bottomMargin;
            final int dividerBottom = dividerTop + dividerSize;
            if (mPaint != null) {
                canvas.drawRect(left, dividerTop, right, dividerBottom, mPaint);
            }
            //draw right divider
            final int top = child.getTop();
            // The right strip extends dividerSize below the child, so it also fills the corner
            // where the two strips meet. For example, with right 300, rightMargin 0 and
            // dividerSize 4, it covers x from 300 to 304.
            final int bottom = child.getBottom() + dividerSize;
            final int right2 = child.getRight() + params.rightMargin;
            final int left2 = right2 + dividerSize;
            if (mPaint != null) {
                canvas.drawRect(right2, top, left2, bottom, mPaint);
            }
        }
    }

    /**
     * 计算item宽高
     */
    private int computeItemSize() {
        // Square item edge: take the shorter screen side, subtract two edge dividers when
        // includeEdge is set, divide by spanCount, then subtract 40 px. For example, 1080 px,
        // dividerSize 10, includeEdge and 3 spans give 1060/3 - 40 = 313. Any exception, such as
        // division by a zero spanCount, is caught and the method returns 0.
        int s = 0;
        try {
            s = (Math.min(context.getResources().getDisplayMetrics().widthPixels, context.getResources().getDisplayMetrics().heightPixels) - (includeEdge ?
                    dividerSize * 2 : 0)) / spanCount - 40;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return s;

    }

    private int computeItemSpace(View child) {
        // Gives the leftover horizontal pixels: the shorter screen side minus the child's width
        // times spanCount. For example, 1080 - 313*3 = 141.
        int widh = child.getLayoutParams().width;
        int heig = child.getLayoutParams().height;
        int itemSpace = Math.min(context.getResources().getDisplayMetrics().widthPixels, context.getResources().getDisplayMetrics().heightPixels) - widh * spanCount;

        // Negative sizes are MATCH_PARENT or WRAP_CONTENT. In that case, or when edges leave no
        // room for the gaps between columns, the child's layout params are overwritten in place
        // with a square computeItemSize and the space is recomputed.
        boolean sizeUnset = heig < 0 || widh < 0;
        boolean notEnoughSpace = includeEdge && itemSpace <= ((spanCount - 1) * dividerSize);
        //如果item需要重新计算宽度
        if (sizeUnset || notEnoughSpace) {
            child.getLayoutParams().width = computeItemSize();
            child.getLayoutParams().height = computeItemSize();
            itemSpace = Math.min(context.getResources().getDisplayMetrics().widthPixels, context.getResources().getDisplayMetrics().heightPixels)
                    - child.getLayoutParams().width * spanCount;
        }
        return itemSpace;
    }

    /**
     * 获取LayoutManager的列数
     *
     * @param parent
     * @return
     */
    private int getSpanCount2(RecyclerView parent) {
        // Returns -1 for any layout manager other than the two grid types.
        int spanCount = -1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();

        if (layoutManager instanceof GridLayoutManager) {

            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();

        } else if (layoutManager instanceof StaggeredGridLayoutManager) {

            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();

        }
        return spanCount;
    }

    /**
     * 判断某个Item是否是第一行
     *
     * @param parent
     * @param pos
     * @param spanCount 列数
     * @param childCount
     * @return
     */
    private boolean isFirstRow(RecyclerView parent, int pos, int spanCount, int childCount) {

        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();

        if (layoutManager instanceof GridLayoutManager) {

            // For GridLayoutManager, the first row holds positions 0 to spanCount-1. Staggered and
            // other managers always return false, so only GridLayoutManager gets top spacing.
            return pos / spanCount + 1 == 1;
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            return false;
        }

        return false;
    }

    /**
     * 判断某个Item是否是最后一行
     *
     * @param parent
     * @param pos
     * @param spanCount 列数
     * @param childCount
     * @return
     */
    private boolean isLastRow(RecyclerView parent, int pos, int spanCount, int childCount) {

        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();

        if (layoutManager instanceof GridLayoutManager) {
            int nRow = 0;
            int nLastRawItemCount = 0;
            //求出列之后, 取余，算出最后一排的个数
            if ((nLastRawItemCount = (childCount) % spanCount) != 0) {
                nRow = (childCount) / spanCount + 1;
            } else {
                //整个数据是列的整数倍
                nRow = (childCount) / spanCount;
            }

            int lines = pos / spanCount + 1;
            if (nRow == lines) return true;


        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            // Staggered grids never report a last row, so they always get the bottom divider.
            return false;

        }


        return false;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        // Uses the layout position, and getAdapter() below must be non-null.
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        spanCount = getSpanCount2(parent);
        context = parent.getContext();
        int childCount = parent.getAdapter().getItemCount();
        // Has to run after spanCount and context are assigned, because it reads both. It may
        // resize the view before the insets are derived.
        int itemSpace = computeItemSpace(view);

        //两侧边缘间距
        int spanSpacing = includeEdge ? dividerSize : 0;

        //单个项目格子的宽度
        int pWidth = itemSpace / spanCount;
        // pWidth is each cell's share of the leftover space, and psWidth is the gap wanted between
        // neighbouring columns once the outer edges are removed. The left inset grows by psWidth -
        // pWidth per column. For example, with itemSpace 141, 3 spans and edge 10, pWidth is 47
        // and psWidth is 60. The insets then come out as column 0: 10 left and 37 right, column 1:
        // 23 and 24, column 2: 36 and 11. Neighbouring insets add up to 60 each time.
        int psWidth = spanCount > 1 ? (itemSpace - spanSpacing * 2) / (spanCount - 1) : 0;


        //左边位置
        int pl = position % spanCount * (psWidth - pWidth) + spanSpacing;

        // The top inset is rowSpacing only on the first row, and only when rowSpacing is positive.
        // The bottom inset is dividerSize, except on the last row when includeLastEdge is false.
        outRect.set(
                pl,//left    左边位置
                rowSpacing > 0 ? ((isFirstRow(parent, position, spanCount, childCount)) ? rowSpacing : 0) : 0,//top  第一排顶部绘制divider，
                pWidth - pl,//right 右边位置：单个格子宽度-左边
                //不包括最后一排, 相当于把最后一排的margin-bottom去掉
                includeLastEdge ? dividerSize : (isLastRow(parent, position, spanCount, childCount) ? 0 : dividerSize)//bottom
        );


    }


    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);

        // Drawing happens beneath the items, into the gaps reserved by getItemOffsets. When mPaint
        // is null, nothing is painted.
        drawDividers(c, parent);


    }
}
