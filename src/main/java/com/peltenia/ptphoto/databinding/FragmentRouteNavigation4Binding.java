/*
 * Holds typed references to the views of the fragment_route_navigation4 layout so callers can
 * reach them without repeated lookups. Either inflate method builds the view tree from that layout
 * and passes its root to bind. bind looks up thirty-one child views by id in a fixed order and
 * stops at the first one that is absent, throwing with that id's resource name. When every lookup
 * succeeds, it hands all the views to the private constructor. After that the object only stores
 * the references, and getRoot returns the FrameLayout the tree was bound from.
 */
package com.peltenia.ptphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.baidu.mapapi.map.TextureMapView;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;
import com.xzy.gjcxfwzs.R;
import com.peltenia.ptphoto.StringDecoder;
import com.peltenia.ptphoto.ui.widget.MyMapView;

/**
 * The constructor is private, so every instance comes from bind, and each final field therefore
 * holds a view that was actually found in the tree.
 */
public final class FragmentRouteNavigation4Binding implements ViewBinding {
    /**
     * Set to the same view that was passed to bind, cast to FrameLayout, and reached from outside
     * only through getRoot.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ShapeConstraintLayout clBottom;

    @NonNull
    public final MyMapView p;

    @NonNull
    public final ShapeConstraintLayout q;

    @NonNull
    public final ConstraintLayout clTrip;

    @NonNull
    public final ConstraintLayout s;

    @NonNull
    public final ImageView t;

    @NonNull
    public final ImageView ivSearch;

    @NonNull
    public final ImageView v;

    @NonNull
    public final ImageView w;

    @NonNull
    public final ImageView x;

    @NonNull
    public final ShapeImageView y;

    @NonNull
    public final ShapeImageView z;

    @NonNull
    public final ImageView A;

    @NonNull
    public final LinearLayout B;

    @NonNull
    public final LinearLayout C;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final Space space;

    @NonNull
    public final ShapeTextView tvCompanyAdd;

    @NonNull
    public final ShapeTextView G;

    @NonNull
    public final ShapeTextView H;

    @NonNull
    public final ShapeTextView tvGuideTip;

    @NonNull
    public final ShapeTextView tvHomeAdd;

    @NonNull
    public final ShapeTextView K;

    @NonNull
    public final ShapeTextView L;

    @NonNull
    public final ShapeLinearLayout M;

    @NonNull
    public final TextView tvSearch;

    @NonNull
    public final ShapeTextView tvSetCompany;

    @NonNull
    public final ShapeTextView tvSetHome;

    @NonNull
    public final ShapeTextView tvSetTitle;

    @NonNull
    public final ShapeTextView tvTip;

    @NonNull
    public final TextureMapView S;

    /**
     * Arguments are matched by position only. Several neighbours share a type, such as
     * tvCompanyAddress and tvCompanyChange, both ShapeTextView. Swapping them in the call from
     * bind would still compile but would store each view in the other's field.
     */
    private FragmentRouteNavigation4Binding(@NonNull FrameLayout rootView,
                                            @NonNull ShapeConstraintLayout clBottom, @NonNull MyMapView clMapContainer,
                                            @NonNull ShapeConstraintLayout clSearch, @NonNull ConstraintLayout clTrip,
                                            @NonNull ConstraintLayout flRequestPermission, @NonNull ImageView ivGuide,
                                            @NonNull ImageView ivSearch, @NonNull ImageView ivSearchType1,
                                            @NonNull ImageView ivSearchType2, @NonNull ImageView ivSearchType3,
                                            @NonNull ShapeImageView ivSetCompany, @NonNull ShapeImageView ivSetHome,
                                            @NonNull ImageView ivSetRatio, @NonNull LinearLayout llCompanyChange,
                                            @NonNull LinearLayout llHomeChange, @NonNull NestedScrollView scrollView,
                                            @NonNull Space space, @NonNull ShapeTextView tvCompanyAdd,
                                            @NonNull ShapeTextView tvCompanyAddress,
                                            @NonNull ShapeTextView tvCompanyChange, @NonNull ShapeTextView tvGuideTip,
                                            @NonNull ShapeTextView tvHomeAdd, @NonNull ShapeTextView tvHomeAddress,
                                            @NonNull ShapeTextView tvHomeChange,
                                            @NonNull ShapeLinearLayout tvRequestPermission,
                                            @NonNull TextView tvSearch, @NonNull ShapeTextView tvSetCompany,
                                            @NonNull ShapeTextView tvSetHome, @NonNull ShapeTextView tvSetTitle,
                                            @NonNull ShapeTextView tvTip, @NonNull TextureMapView vMapView) {
        this.rootView = rootView;
        this.clBottom = clBottom;
        // Several fields carry names unlike their parameters. The parameter name, which matches
        // the layout id looked up in bind, is what shows which view each field holds; for example,
        // p receives the view found under cl_map_container.
        this.p = clMapContainer;
        this.q = clSearch;
        this.clTrip = clTrip;
        this.s = flRequestPermission;
        this.t = ivGuide;
        this.ivSearch = ivSearch;
        this.v = ivSearchType1;
        this.w = ivSearchType2;
        this.x = ivSearchType3;
        this.y = ivSetCompany;
        this.z = ivSetHome;
        this.A = ivSetRatio;
        this.B = llCompanyChange;
        this.C = llHomeChange;
        this.scrollView = scrollView;
        this.space = space;
        this.tvCompanyAdd = tvCompanyAdd;
        this.G = tvCompanyAddress;
        this.H = tvCompanyChange;
        this.tvGuideTip = tvGuideTip;
        this.tvHomeAdd = tvHomeAdd;
        this.K = tvHomeAddress;
        this.L = tvHomeChange;
        this.M = tvRequestPermission;
        this.tvSearch = tvSearch;
        this.tvSetCompany = tvSetCompany;
        this.tvSetHome = tvSetHome;
        this.tvSetTitle = tvSetTitle;
        this.tvTip = tvTip;
        this.S = vMapView;
    }

    /**
     * Narrows the View return type of ViewBinding.getRoot to FrameLayout, so callers can use
     * FrameLayout methods without casting.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater cannot build layout params for the root, so its layout_
     * attributes are not applied. The caller is also left to attach the returned root itself.
     */
    @NonNull
    public static FragmentRouteNavigation4Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRouteNavigation4Binding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // False is always passed here, so the inflater returns the layout's own root rather than
        // the parent; the parent still supplies the root's layout params when it is non-null.
        // Attaching is then done explicitly below.
        View root = inflater.inflate(R.layout.fragment_route_navigation4, parent, false);
        // Passing true requires a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after any attach, so if a view is missing, the root is already inside
        // the parent when the exception leaves this method.
        return bind(root);
    }

    /**
     * Accepts any view whose tree holds these ids, whether it came from inflate or was inflated
     * elsewhere. The root itself must be a FrameLayout, but that is checked only after all lookups
     * succeed.
     */
    @NonNull
    public static FragmentRouteNavigation4Binding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by resource name.
        int id;
        // Each failed lookup breaks out of this labeled block and skips the return inside it. The
        // code after the block therefore runs only on failure, with id still naming the view that
        // was not found.
        missingId:
        {
            // Lookups run in this order, so only the first missing view is reported. If both
            // cl_trip and tv_tip were absent, the message would name cl_trip and tv_tip would
            // never be checked.
            id = R.id.cl_bottom;
            // findViewById searches rootView and its descendants. Assigning the result to a typed
            // local casts it, so a view that exists under this id but has another class throws
            // ClassCastException instead of being reported as missing.
            ShapeConstraintLayout clBottom = rootView.findViewById(R.id.cl_bottom);
            if (clBottom == null) {
                break missingId;
            }

            id = R.id.cl_map_container;
            MyMapView clMapContainer = rootView.findViewById(R.id.cl_map_container);
            if (clMapContainer == null) {
                break missingId;
            }

            id = R.id.cl_search;
            ShapeConstraintLayout clSearch = rootView.findViewById(R.id.cl_search);
            if (clSearch == null) {
                break missingId;
            }

            id = R.id.cl_trip;
            ConstraintLayout clTrip = rootView.findViewById(R.id.cl_trip);
            if (clTrip == null) {
                break missingId;
            }

            id = R.id.fl_request_permission;
            ConstraintLayout flRequestPermission = rootView.findViewById(R.id.fl_request_permission);
            if (flRequestPermission == null) {
                break missingId;
            }

            id = R.id.iv_guide;
            ImageView ivGuide = rootView.findViewById(R.id.iv_guide);
            if (ivGuide == null) {
                break missingId;
            }

            id = R.id.iv_search;
            ImageView ivSearch = rootView.findViewById(R.id.iv_search);
            if (ivSearch == null) {
                break missingId;
            }

            id = R.id.iv_search_type1;
            ImageView ivSearchType1 = rootView.findViewById(R.id.iv_search_type1);
            if (ivSearchType1 == null) {
                break missingId;
            }

            id = R.id.iv_search_type2;
            ImageView ivSearchType2 = rootView.findViewById(R.id.iv_search_type2);
            if (ivSearchType2 == null) {
                break missingId;
            }

            id = R.id.iv_search_type3;
            ImageView ivSearchType3 = rootView.findViewById(R.id.iv_search_type3);
            if (ivSearchType3 == null) {
                break missingId;
            }

            id = R.id.iv_set_company;
            ShapeImageView ivSetCompany = rootView.findViewById(R.id.iv_set_company);
            if (ivSetCompany == null) {
                break missingId;
            }

            id = R.id.iv_set_home;
            ShapeImageView ivSetHome = rootView.findViewById(R.id.iv_set_home);
            if (ivSetHome == null) {
                break missingId;
            }

            id = R.id.iv_set_ratio;
            ImageView ivSetRatio = rootView.findViewById(R.id.iv_set_ratio);
            if (ivSetRatio == null) {
                break missingId;
            }

            id = R.id.ll_company_change;
            LinearLayout llCompanyChange = rootView.findViewById(R.id.ll_company_change);
            if (llCompanyChange == null) {
                break missingId;
            }

            id = R.id.ll_home_change;
            LinearLayout llHomeChange = rootView.findViewById(R.id.ll_home_change);
            if (llHomeChange == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            NestedScrollView scrollView = rootView.findViewById(R.id.scroll_view);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.space;
            Space space = rootView.findViewById(R.id.space);
            if (space == null) {
                break missingId;
            }

            id = R.id.tv_company_add;
            ShapeTextView tvCompanyAdd = rootView.findViewById(R.id.tv_company_add);
            if (tvCompanyAdd == null) {
                break missingId;
            }

            id = R.id.tv_company_address;
            ShapeTextView tvCompanyAddress = rootView.findViewById(R.id.tv_company_address);
            if (tvCompanyAddress == null) {
                break missingId;
            }

            id = R.id.tv_company_change;
            ShapeTextView tvCompanyChange = rootView.findViewById(R.id.tv_company_change);
            if (tvCompanyChange == null) {
                break missingId;
            }

            id = R.id.tv_guide_tip;
            ShapeTextView tvGuideTip = rootView.findViewById(R.id.tv_guide_tip);
            if (tvGuideTip == null) {
                break missingId;
            }

            id = R.id.tv_home_add;
            ShapeTextView tvHomeAdd = rootView.findViewById(R.id.tv_home_add);
            if (tvHomeAdd == null) {
                break missingId;
            }

            id = R.id.tv_home_address;
            ShapeTextView tvHomeAddress = rootView.findViewById(R.id.tv_home_address);
            if (tvHomeAddress == null) {
                break missingId;
            }

            id = R.id.tv_home_change;
            ShapeTextView tvHomeChange = rootView.findViewById(R.id.tv_home_change);
            if (tvHomeChange == null) {
                break missingId;
            }

            id = R.id.tv_request_permission;
            ShapeLinearLayout tvRequestPermission = rootView.findViewById(R.id.tv_request_permission);
            if (tvRequestPermission == null) {
                break missingId;
            }

            id = R.id.tv_search;
            TextView tvSearch = rootView.findViewById(R.id.tv_search);
            if (tvSearch == null) {
                break missingId;
            }

            id = R.id.tv_set_company;
            ShapeTextView tvSetCompany = rootView.findViewById(R.id.tv_set_company);
            if (tvSetCompany == null) {
                break missingId;
            }

            id = R.id.tv_set_home;
            ShapeTextView tvSetHome = rootView.findViewById(R.id.tv_set_home);
            if (tvSetHome == null) {
                break missingId;
            }

            id = R.id.tv_set_title;
            ShapeTextView tvSetTitle = rootView.findViewById(R.id.tv_set_title);
            if (tvSetTitle == null) {
                break missingId;
            }

            id = R.id.tv_tip;
            ShapeTextView tvTip = rootView.findViewById(R.id.tv_tip);
            if (tvTip == null) {
                break missingId;
            }

            id = R.id.v_map_view;
            // This is the last check, so reaching the return below means all thirty-one lookups
            // found a view.
            TextureMapView vMapView = rootView.findViewById(R.id.v_map_view);
            if (vMapView == null) {
                break missingId;
            }

            // The FrameLayout cast happens only here. A root of another class therefore passes
            // every lookup and then fails with ClassCastException rather than the named
            // NullPointerException below.
            return new FragmentRouteNavigation4Binding((FrameLayout) rootView, clBottom, clMapContainer,
                    clSearch, clTrip, flRequestPermission, ivGuide, ivSearch, ivSearchType1,
                    ivSearchType2, ivSearchType3, ivSetCompany, ivSetHome, ivSetRatio,
                    llCompanyChange, llHomeChange, scrollView, space, tvCompanyAdd, tvCompanyAddress,
                    tvCompanyChange, tvGuideTip, tvHomeAdd, tvHomeAddress, tvHomeChange,
                    tvRequestPermission, tvSearch, tvSetCompany, tvSetHome, tvSetTitle, tvTip, vMapView);
        }
        // getResourceName gives the full package:type/entry name of the id left by the break. For
        // a missing tv_tip, the message is the decoder's output followed by a name ending in
        // id/tv_tip.
        String missingId = StringDecoder.decode("", "").concat(rootView.getResources().getResourceName(id));
        // Failing here means a caller learns of a layout mismatch at bind time, before any field
        // could be read; no partial binding is ever returned.
        throw new NullPointerException(missingId);
    }
}
