package com.peltenia.ptphoto.ui.adapter;

import android.util.SparseArray;
import android.view.View;

public class ViewCache {

    // Caches child views by id in the parent's tag to avoid repeated findViewById lookups
    public static <T extends View> T findCachedView(View parent, int id) {

        SparseArray<View> holder = (SparseArray) parent.getTag();
        if (holder == null) {
            holder = new SparseArray<View>();
            parent.setTag(holder);
        }

        View childView = holder.get(id);
        if (null == childView) {
            childView = parent.findViewById(id);
            holder.put(id, childView);
        }
        return (T) childView;
    }

}
