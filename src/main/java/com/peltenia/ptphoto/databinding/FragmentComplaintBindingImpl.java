/*
 * Implements the complaint binding. It maps the inflated layout's views into the base class fields
 * and keeps dirty flags as a bit set. executeBindings shows or hides mboundView9 from
 * suggestionShow and attaches its click listener. setSuggestionShow marks bit 0x2 and schedules a
 * rebind, while setModel only marks 0x1. executeBindings takes and clears the flags under the
 * instance lock, then updates only what the flags select. A click on mboundView9 calls
 * clearObjectLiveData on the model when one is set.
 */
package com.peltenia.ptphoto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.peltenia.ptphoto.ui.widget.StarRatingView;
import com.peltenia.ptphoto.viewmodel.state.ComplaintViewModel;
import com.xzy.gjcxfwzs.R;

public class FragmentComplaintBindingImpl extends FragmentComplaintBinding implements com.peltenia.ptphoto.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    // Variable ids (BR): model = 1, suggestionShow = 2.
    private static final int BR_MODEL = 1;
    private static final int BR_SUGGESTION_SHOW = 2;

    static {
        sIncludes = null;
        // Maps each child id to its slot in the array that mapBindings fills. Slot 0 is the root,
        // and slot 9 has no id entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_source, 1);
        sViewsWithIds.put(R.id.rv_tags, 2);
        sViewsWithIds.put(R.id.rating_bar, 3);
        sViewsWithIds.put(R.id.tv_rating_desc, 4);
        sViewsWithIds.put(R.id.et_content, 5);
        sViewsWithIds.put(R.id.btn_submit, 6);
        sViewsWithIds.put(R.id.iv_back, 7);
        sViewsWithIds.put(R.id.et_contact, 8);
    }
    // views
    @NonNull
    private final TextView mboundView9;
    // variables
    @Nullable
    private final View.OnClickListener mCallback1;

    public FragmentComplaintBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 10 covers the root at 0, the eight id-mapped views at 1 to 8, and mboundView9
        // at 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentComplaintBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (RecyclerView) bindings[2]
            , (StarRatingView) bindings[3]
            , (TextView) bindings[4]
            , (EditText) bindings[5]
            , (TextView) bindings[6]
            , (View) bindings[7]
            , (EditText) bindings[8]
            );
        ((View) bindings[0]).setTag(null);
        // The view tags are cleared once the views are captured. setRootTag then stores this
        // binding on the root view.
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.peltenia.ptphoto.generated.callback.OnClickListener(this, 1);
        // Sets the flags to 0x4 so the first executeBindings both attaches the listener and
        // applies visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bits are 0x1 model, 0x2 suggestionShow and 0x4 full rebind. Assigning rather
                // than OR-ing drops earlier bits, which changes nothing in executeBindings because
                // every mask there includes 0x4.
                mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        if (BR_MODEL == variableId) {
            setModel(variable);
        }
        else if (BR_SUGGESTION_SHOW == variableId) {
            // A non-Integer value for this id throws ClassCastException. null is accepted and
            // later unboxes to 0.
            setSuggestionShow((Integer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable Object model) {
        this.mModel = model;
        synchronized(this) {
            // Only marks the bit and requests no rebind. No branch of executeBindings tests 0x1,
            // because the model is read only when the click fires.
            mDirtyFlags |= 0x1L;
        }
    }

    public void setSuggestionShow(@Nullable Integer suggestionShow) {
        this.mSuggestionShow = suggestionShow;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Observers of the variable are notified before the rebind that will run executeBindings
        // is scheduled.
        notifyPropertyChanged(BR_SUGGESTION_SHOW);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and resetting under the lock means a setter called during binding sets fresh
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer suggestionShow = mSuggestionShow;
        int suggestionShowInt1ViewVISIBLEViewGONE = 0;
        boolean suggestionShowInt1 = false;

        // Mask 0x6 means suggestionShow changed or a full rebind was requested. For example,
        // suggestionShow = 1 gives VISIBLE, while null unboxes to 0 and 2 fails the equality, so
        // both give GONE.
        if ((dirtyFlags & 0x6L) != 0) {
                // read safeUnbox(suggestionShow) == 1
                suggestionShowInt1 = (androidx.databinding.ViewDataBinding.safeUnbox(suggestionShow)) == (1);
                // read safeUnbox(suggestionShow) == 1 ? View.VISIBLE : View.GONE
                suggestionShowInt1ViewVISIBLEViewGONE = ((suggestionShowInt1) ? (View.VISIBLE) : (View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1
            this.mboundView9.setOnClickListener(mCallback1);
        }
        // Visibility is reapplied on every pass whose flags include 0x2 or 0x4, so the view
        // follows the latest suggestionShow.
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1
            this.mboundView9.setVisibility(suggestionShowInt1ViewVISIBLEViewGONE);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // model
        ComplaintViewModel model = (ComplaintViewModel) mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;
        // mModel must be null or a ComplaintViewModel, or the cast above throws. sourceId is not
        // checked, since the only callback created here uses id 1.
        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {
            model.clearObjectLiveData();
        }
    }

    /**
     * Starts with every bit set. Field initializers run after the superclass constructor and
     * before the constructor body, whose invalidateAll then narrows the flags to 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
