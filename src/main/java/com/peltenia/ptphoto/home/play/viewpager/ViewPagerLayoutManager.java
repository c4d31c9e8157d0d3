/*
 * A LinearLayoutManager that makes a RecyclerView page like a ViewPager: a PagerSnapHelper
 * attached when the view joins the window settles each fling on a single item. Both scroll
 * overrides record the latest scroll delta. When scrolling goes idle, the snapped item's position,
 * whether it is the last item, and the direction taken from that delta are passed to a
 * PageSelectListener.
 */
package com.peltenia.ptphoto.home.play.viewpager;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.peltenia.ptphoto.StringDecoder;

public class ViewPagerLayoutManager extends LinearLayoutManager {
    private static final String tag=StringDecoder.decode("", "");

    private PagerSnapHelper snapHelper = new PagerSnapHelper();
    private PageSelectListener pageSelectListener;
    private RecyclerView recyclerView;
    private int lastScrollDelta;
    private RecyclerView.OnChildAttachStateChangeListener childAttachListener;

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        // Attaching here means snapping starts as soon as the manager is bound to a view.
        snapHelper.attachToRecyclerView(view);
        recyclerView=view;
        if (childAttachListener != null) {
            view.addOnChildAttachStateChangeListener(childAttachListener);
        }
    }
    protected ViewPagerLayoutManager(){
        // A null context selects LinearLayoutManager's default vertical orientation.
        super(null);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);


    }

    @Override
    public void onScrollStateChanged(int state) {
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            try {
                if (snapHelper != null) {
                    View snapView = snapHelper.findSnapView(this);
                    // If findSnapView finds no view this call throws, and the catch below drops
                    // the exception, so no page is reported.
                    int position = getPosition(snapView);
                    if (pageSelectListener != null) {
                        int childCount = getChildCount();
                        //说明当前只有一个页面，要特殊处理
                        if (childCount == 1) {
                            // For example, with 5 items a settle on position 4 reports bottom as
                            // true.
                            boolean isBottom = position == getItemCount() - 1;
                            // A positive last delta means the final scroll moved toward later
                            // items, so isNext is true.
                            pageSelectListener.onPageSelected(position, isBottom, lastScrollDelta > 0);
                        }
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Stored before scrolling so that its sign is still available when the idle state callback
        // reads it.
        lastScrollDelta = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        lastScrollDelta = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }




    /**
     * 页面滑动监听
     */
    public interface PageSelectListener {
        //滑动选择到某一页，bottom为是否是最后一页，下一页为true，上一页为false
        void onPageSelected(int pos, boolean bottom, boolean isNext);
    }
}
