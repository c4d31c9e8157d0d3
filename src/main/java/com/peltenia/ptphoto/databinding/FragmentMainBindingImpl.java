/*
 * Implements the fragment_main binding for a layout with no variables. Its only work is collecting
 * views and keeping the dirty-flag cycle that ViewDataBinding expects. The public constructor maps
 * the view tree into a five-slot array using the id table, and the private one casts those slots
 * into the fields. invalidateAll sets the dirty flags and executeBindings clears them, with
 * nothing else to apply.
 */
package com.peltenia.ptphoto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;
import com.xzy.gjcxfwzs.R;

public class FragmentMainBindingImpl extends FragmentMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root, so
        // the ids use slots 1 to 4 and mapBindings is asked for 5 slots.
        sViewsWithIds.put(R.id.mainViewpager, 1);
        sViewsWithIds.put(R.id.viewBottomBg, 2);
        sViewsWithIds.put(R.id.mainBottom, 3);
        sViewsWithIds.put(R.id.img_hw_trip, 4);
    }

    @NonNull
    private final FrameLayout mboundView0;

    public FragmentMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: slot 4 is the image, 3 the bottom bar, 1 the
        // pager and 2 the background, matching the table above.
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (BottomNavigationViewEx) bindings[3]
            , (ViewPager2) bindings[1]
            , (View) bindings[2]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the root view's tag; setRootTag then records this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because there are no variables; any nonzero value makes
                // hasPendingBindings report true.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id without storing it.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with all bits set. Java runs this initializer before the constructor body, so the
     * invalidateAll call in the constructor replaces it with 1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
