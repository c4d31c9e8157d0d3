/*
 * Binds the views of the activity_track_genetate layout to typed fields so callers do not have to
 * look up ids themselves. A caller either passes an already inflated root to bind, or uses an
 * inflate overload that inflates the layout first. Both routes end in bind. It looks up each
 * required id under the root and casts the result to its declared widget type. If an id is absent,
 * it fails at once with a NullPointerException that names the resource. The resulting object is
 * immutable: the private constructor sets every field once, and getRoot returns the same
 * NestedScrollView that bind received.
 */
package com.peltenia.ptphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeFrameLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.peltenia.ptphoto.StringDecoder;
import com.peltenia.ptphoto.ui.widget.BusLineEmptyView;

/**
 * ViewBinding wrapper for {@code activity_track_genetate.xml}.
 */
public final class ActivityTrackGenetateBinding implements ViewBinding {
    /**
     * Top view of the inflated layout, returned by getRoot. bind casts the view it is given to
     * NestedScrollView, so a layout whose root has any other type fails with a ClassCastException.
     */
    @NonNull
    private final NestedScrollView root;

    @NonNull
    public final ConstraintLayout clBar;

    @NonNull
    public final ShapeConstraintLayout clEnd;

    @NonNull
    public final ShapeConstraintLayout clHistory;

    @NonNull
    public final ShapeConstraintLayout clInput;

    @NonNull
    public final LinearLayout clRoot;

    @NonNull
    public final ShapeConstraintLayout clStart;

    @NonNull
    public final ShapeConstraintLayout clSuggestContent;

    @NonNull
    public final BusLineEmptyView emptyViewRecord;

    @NonNull
    public final BusLineEmptyView emptyViewSuggest;

    @NonNull
    public final EditText etSearchEnd;

    @NonNull
    public final EditText etSearchStart;

    @NonNull
    public final ShapeFrameLayout flVideoContent;

    /**
     * Typed as plain View, so bind stores the lookup result without a cast and accepts any widget
     * class under this id.
     */
    @NonNull
    public final View forceHeightView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivEnd;

    @NonNull
    public final ImageView ivStart;

    @NonNull
    public final ImageView ivSwitch;

    @NonNull
    public final ShapeConstraintLayout llAddPoint;

    @NonNull
    public final ShapeLinearLayout llSearch;

    @NonNull
    public final RecyclerView recyclerAddPoint;

    @NonNull
    public final RecyclerView recyclerHistory;

    @NonNull
    public final RecyclerView recyclerSuggest;

    /**
     * Holds the very same object as root. bind does not look this one up by id but reuses the root
     * view cast to NestedScrollView.
     */
    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final Space space;

    @NonNull
    public final Space space1;

    @NonNull
    public final ShapeView topBackground;

    @NonNull
    public final TextView tvAdd;

    @NonNull
    public final TextView tvAddTip;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final ShapeTextView tvGenerateTrack;

    @NonNull
    public final TextView tvHistory;

    @NonNull
    public final AppCompatTextView tvRecord;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final ShapeTextView tvTripTitle;

    @NonNull
    public final VideoView videoView;

    /**
     * Only bind calls this, and each argument is stored unchanged. The parameter order must match
     * the argument order in bind's return statement exactly. Many parameters share a type (six are
     * ShapeConstraintLayout, four TextView, three RecyclerView), so two swapped arguments would
     * still compile and silently bind views to the wrong fields.
     */
    private ActivityTrackGenetateBinding(
            @NonNull NestedScrollView root,
            @NonNull ConstraintLayout clBar,
            @NonNull ShapeConstraintLayout clEnd,
            @NonNull ShapeConstraintLayout clHistory,
            @NonNull ShapeConstraintLayout clInput,
            @NonNull LinearLayout clRoot,
            @NonNull ShapeConstraintLayout clStart,
            @NonNull ShapeConstraintLayout clSuggestContent,
            @NonNull BusLineEmptyView emptyViewRecord,
            @NonNull BusLineEmptyView emptyViewSuggest,
            @NonNull EditText etSearchEnd,
            @NonNull EditText etSearchStart,
            @NonNull ShapeFrameLayout flVideoContent,
            @NonNull View forceHeightView,
            @NonNull ImageView ivBack,
            @NonNull ImageView ivEnd,
            @NonNull ImageView ivStart,
            @NonNull ImageView ivSwitch,
            @NonNull ShapeConstraintLayout llAddPoint,
            @NonNull ShapeLinearLayout llSearch,
            @NonNull RecyclerView recyclerAddPoint,
            @NonNull RecyclerView recyclerHistory,
            @NonNull RecyclerView recyclerSuggest,
            @NonNull NestedScrollView scrollView,
            @NonNull Space space,
            @NonNull Space space1,
            @NonNull ShapeView topBackground,
            @NonNull TextView tvAdd,
            @NonNull TextView tvAddTip,
            @NonNull TextView tvDesc,
            @NonNull ShapeTextView tvGenerateTrack,
            @NonNull TextView tvHistory,
            @NonNull AppCompatTextView tvRecord,
            @NonNull AppCompatTextView tvTitle,
            @NonNull ShapeTextView tvTripTitle,
            @NonNull VideoView videoView) {
        // Plain assignments with no checks, because bind has already rejected every missing view
        // before this runs.
        this.root = root;
        this.clBar = clBar;
        this.clEnd = clEnd;
        this.clHistory = clHistory;
        this.clInput = clInput;
        this.clRoot = clRoot;
        this.clStart = clStart;
        this.clSuggestContent = clSuggestContent;
        this.emptyViewRecord = emptyViewRecord;
        this.emptyViewSuggest = emptyViewSuggest;
        this.etSearchEnd = etSearchEnd;
        this.etSearchStart = etSearchStart;
        this.flVideoContent = flVideoContent;
        this.forceHeightView = forceHeightView;
        this.ivBack = ivBack;
        this.ivEnd = ivEnd;
        this.ivStart = ivStart;
        this.ivSwitch = ivSwitch;
        this.llAddPoint = llAddPoint;
        this.llSearch = llSearch;
        this.recyclerAddPoint = recyclerAddPoint;
        this.recyclerHistory = recyclerHistory;
        this.recyclerSuggest = recyclerSuggest;
        this.scrollView = scrollView;
        this.space = space;
        this.space1 = space1;
        this.topBackground = topBackground;
        this.tvAdd = tvAdd;
        this.tvAddTip = tvAddTip;
        this.tvDesc = tvDesc;
        this.tvGenerateTrack = tvGenerateTrack;
        this.tvHistory = tvHistory;
        this.tvRecord = tvRecord;
        this.tvTitle = tvTitle;
        this.tvTripTitle = tvTripTitle;
        this.videoView = videoView;
    }

    /**
     * Looks up every required child of rootView in a fixed order and builds the binding only when
     * all are found. It stops at the first missing one by throwing the exception from missingId.
     * Each result is cast to its field's widget type. An id that exists but belongs to a different
     * widget class therefore fails with a ClassCastException, not the missing-id error.
     */
    @NonNull
    public static ActivityTrackGenetateBinding bind(@NonNull View rootView) {
        // A single id variable is reused for every lookup, so the value passed to findViewById is
        // the same one reported by missingId on failure.
        int id = com.xzy.gjcxfwzs.R.id.cl_bar;
        ConstraintLayout clBar = (ConstraintLayout) rootView.findViewById(id);
        if (clBar == null) {
            // missingId only builds the exception. Throwing it here ends bind, so no later lookup
            // runs and no partly filled binding is ever created. Because the throw is visible to
            // flow analysis, every local read after the check is known to be non-null and
            // assigned.
            throw missingId(rootView, id);
        }

        id = com.xzy.gjcxfwzs.R.id.cl_end;
        ShapeConstraintLayout clEnd = (ShapeConstraintLayout) rootView.findViewById(id);
        if (clEnd == null) {
            throw missingId(rootView, id);
        }

        id = com.xzy.gjcxfwzs.R.id.cl_history;
        ShapeConstraintLayout clHistory = (ShapeConstraintLayout) rootView.findViewById(id);
        if (clHistory == null) {
            throw missingId(rootView, id);
        }

        id = com.xzy.gjcxfwzs.R.id.cl_input;
        ShapeConstraintLayout clInput = (ShapeConstraintLayout) rootView.findViewById(id);
        if (clInput == null) {
            throw missingId(rootView, id);
        }

        id = com.xzy.gjcxfwzs.R.id.cl_root;
        LinearLayout clRoot = (LinearLayout) rootView.findViewById(id);
        if (clRoot == null) {
            throw missingId(rootView, id);
        }

        id = com.xzy.gjcxfwzs.R.id.cl_start;
        ShapeConstraintLayout clStart = (ShapeConstraintLayout) rootView.findViewById(id);
        if (clStart == null) {
            throw missingId(rootView, id);
        }

        id = com.xzy.gjcxfwzs.R.id.cl_suggest_content;
        ShapeConstraintLayout clSuggestContent = (ShapeConstraintLayout) rootView.findViewById(id);
        if (clSuggestContent == null) {
            throw missingId(rootView, id);
        }

        id = com.xzy.gjcxfwzs.R.id.empty_view_record;
        BusLineEmptyView emptyViewRecord = (BusLineEmptyView) rootView.findViewById(id);
        if (emptyViewRecord == null) {
            throw missingId(rootView, id);
        }

        id = com.xzy.gjcxfwzs.R.id.empty_view_suggest;
        BusLineEmptyView emptyViewSuggest = (BusLineEmptyView) rootView.findViewById(id);
        if (emptyViewSuggest == null) {
            throw missingId(rootView, id);
        }

        id = com.xzy.gjcxfwzs.R.id.et_search_end;
        EditText etSearchEnd = (EditText) rootView.findViewById(id);
        if (etSearchEnd == null) {
            throw missingId(rootView, id);
        }

        id = com.xzy.gjcxfwzs.R.id.et_search_start;
        EditText etSearchStart = (EditText) rootView.findViewById(id);
        if (etSearchStart == null) {
            throw missingId(rootView, id);
        }

        id = com.xzy.gjcxfwzs.R.id.fl_video_content;
        ShapeFrameLayout flVideoContent = (ShapeFrameLayout) rootView.findViewById(id);
        if (flVideoContent == null) {
            throw missingId(rootView, id);
        }

        id = com.xzy.gjcxfwzs.R.id.force_height_view;
        // No cast is needed, since findViewById already returns View, which is exactly this
        // field's type.
        View forceHeightView = rootView.findViewById(id);
        if (forceHeightView == null) {
            throw missingId(rootView, id);
        }

        id = com.xzy.gjcxfwzs.R.id.iv_back;
        ImageView ivBack = (ImageView) rootView.findViewById(id);
        if (ivBack == null) {
            throw missingId(rootView, id);
        }

        id = com.xzy.gjcxfwzs.R.id.iv_end;
        ImageView ivEnd = (ImageView) rootView.findViewById(id);
        if (ivEnd == null) {
            throw missingId(rootView, id);
        }

        id = com.xzy.gjcxfwzs.R.id.iv_start;
        ImageView ivStart = (ImageView) rootView.findViewById(id);
        if (ivStart == null) {
            throw missingId(rootView, id);
        }

        id = com.xzy.gjcxfwzs.R.id.iv_switch;
        ImageView ivSwitch = (ImageView) rootView.findViewById(id);
        if (ivSwitch == null) {
            throw missingId(rootView, id);
        }

        id = com.xzy.gjcxfwzs.R.id.ll_add_point;
        ShapeConstraintLayout llAddPoint = (ShapeConstraintLayout) rootView.findViewById(id);
        if (llAddPoint == null) {
            throw missingId(rootView, id);
        }

        id = com.xzy.gjcxfwzs.R.id.ll_search;
        ShapeLinearLayout llSearch = (ShapeLinearLayout) rootView.findViewById(id);
        if (llSearch == null) {
            throw missingId(rootView, id);
        }

        id = com.xzy.gjcxfwzs.R.id.recycler_add_point;
        RecyclerView recyclerAddPoint = (RecyclerView) rootView.findViewById(id);
        if (recyclerAddPoint == null) {
            throw missingId(rootView, id);
        }

        id = com.xzy.gjcxfwzs.R.id.recycler_history;
        RecyclerView recyclerHistory = (RecyclerView) rootView.findViewById(id);
        if (recyclerHistory == null) {
            throw missingId(rootView, id);
        }

        id = com.xzy.gjcxfwzs.R.id.recycler_suggest;
        RecyclerView recyclerSuggest = (RecyclerView) rootView.findViewById(id);
        if (recyclerSuggest == null) {
            throw missingId(rootView, id);
        }

        // This is not an id lookup: the scroll view field is the root itself. The cast throws
        // ClassCastException when rootView is not a NestedScrollView, and that happens before the
        // remaining lookups for space onward run.
        NestedScrollView scrollView = (NestedScrollView) rootView;

        id = com.xzy.gjcxfwzs.R.id.space;
        Space space = (Space) rootView.findViewById(id);
        if (space == null) {
            throw missingId(rootView, id);
        }

        id = com.xzy.gjcxfwzs.R.id.space1;
        Space space1 = (Space) rootView.findViewById(id);
        if (space1 == null) {
            throw missingId(rootView, id);
        }

        id = com.xzy.gjcxfwzs.R.id.top_background;
        ShapeView topBackground = (ShapeView) rootView.findViewById(id);
        if (topBackground == null) {
            throw missingId(rootView, id);
        }

        id = com.xzy.gjcxfwzs.R.id.tv_add;
        TextView tvAdd = (TextView) rootView.findViewById(id);
        if (tvAdd == null) {
            throw missingId(rootView, id);
        }

        id = com.xzy.gjcxfwzs.R.id.tv_add_tip;
        TextView tvAddTip = (TextView) rootView.findViewById(id);
        if (tvAddTip == null) {
            throw missingId(rootView, id);
        }

        id = com.xzy.gjcxfwzs.R.id.tv_desc;
        TextView tvDesc = (TextView) rootView.findViewById(id);
        if (tvDesc == null) {
            throw missingId(rootView, id);
        }

        id = com.xzy.gjcxfwzs.R.id.tv_generate_track;
        ShapeTextView tvGenerateTrack = (ShapeTextView) rootView.findViewById(id);
        if (tvGenerateTrack == null) {
            throw missingId(rootView, id);
        }

        id = com.xzy.gjcxfwzs.R.id.tv_history;
        TextView tvHistory = (TextView) rootView.findViewById(id);
        if (tvHistory == null) {
            throw missingId(rootView, id);
        }

        id = com.xzy.gjcxfwzs.R.id.tv_record;
        AppCompatTextView tvRecord = (AppCompatTextView) rootView.findViewById(id);
        if (tvRecord == null) {
            throw missingId(rootView, id);
        }

        id = com.xzy.gjcxfwzs.R.id.tv_title;
        AppCompatTextView tvTitle = (AppCompatTextView) rootView.findViewById(id);
        if (tvTitle == null) {
            throw missingId(rootView, id);
        }

        id = com.xzy.gjcxfwzs.R.id.tv_trip_title;
        ShapeTextView tvTripTitle = (ShapeTextView) rootView.findViewById(id);
        if (tvTripTitle == null) {
            throw missingId(rootView, id);
        }

        id = com.xzy.gjcxfwzs.R.id.video_view;
        VideoView videoView = (VideoView) rootView.findViewById(id);
        if (videoView == null) {
            throw missingId(rootView, id);
        }

        // The root is cast a second time for the root field, so root and scrollView end up as the
        // same instance. Only the argument position ties each local to its field, so this list
        // must follow the constructor's parameter order.
        return new ActivityTrackGenetateBinding(
                (NestedScrollView) rootView,
                clBar,
                clEnd,
                clHistory,
                clInput,
                clRoot,
                clStart,
                clSuggestContent,
                emptyViewRecord,
                emptyViewSuggest,
                etSearchEnd,
                etSearchStart,
                flVideoContent,
                forceHeightView,
                ivBack,
                ivEnd,
                ivStart,
                ivSwitch,
                llAddPoint,
                llSearch,
                recyclerAddPoint,
                recyclerHistory,
                recyclerSuggest,
                scrollView,
                space,
                space1,
                topBackground,
                tvAdd,
                tvAddTip,
                tvDesc,
                tvGenerateTrack,
                tvHistory,
                tvRecord,
                tvTitle,
                tvTripTitle,
                videoView);
    }

    /**
     * Convenience overload with no parent. The inflated root gets no layout params from a parent
     * and is not attached anywhere.
     */
    @NonNull
    public static ActivityTrackGenetateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must be non-null, because the code calls parent.addView on
     * it directly.
     */
    @NonNull
    public static ActivityTrackGenetateBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater always receives false for attachment. With a parent, it still builds layout
        // params for the root from that parent. Attaching is left to the explicit addView below,
        // so the inflater returns the inflated root rather than the parent, and bind always
        // receives the layout's own root.
        View rootView = inflater.inflate(
                com.xzy.gjcxfwzs.R.layout.activity_track_genetate,
                parent,
                false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        // bind runs after any attachment. If an id is missing, the exception is thrown after
        // rootView has already been added to parent.
        return bind(rootView);
    }

    /**
     * Returns the NestedScrollView stored at construction, the same instance exposed as
     * scrollView.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return root;
    }

    /**
     * Builds the exception for a missing view but does not throw it; the caller throws it, which
     * keeps bind's control flow explicit.
     */
    @NonNull
    private static NullPointerException missingId(@NonNull View rootView, int id) {
        // getResourceName turns the numeric id into its full package:type/entry name, so the error
        // points at the exact layout id rather than a bare integer.
        String idName = rootView.getResources().getResourceName(id);
        // The message is the resource name appended to the output of StringDecoder.decode.
        return new NullPointerException(StringDecoder.decode("", "")
                .concat(idName));
    }
}
