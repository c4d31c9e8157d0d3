/*
 * Binds the views of the fragment_route_navigation3 layout to typed public fields so callers reach
 * them without repeated lookups. A caller either inflates the layout through one of the two
 * inflate methods, which both end in bind, or passes an already inflated root straight to bind.
 * bind resolves each of the 27 child ids under the root, and only when all are found hands them,
 * with the root, to the private constructor, which stores each in a final field. If any id is
 * absent, bind throws a NullPointerException naming that id instead of returning a partly filled
 * binding.
 */
package com.peltenia.ptphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
 * Holds one reference per child view plus the root; instances come only from bind, because the
 * constructor is private, so every field is non-null once an instance exists.
 */
public final class FragmentRouteNavigation3Binding implements ViewBinding {
    /**
     * The inflated layout root, returned by getRoot; bind casts it from View, so the layout's
     * top-level element must be a FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Each public field below is set exactly once in the constructor from a view that bind found
     * by its layout id, for example mapContainer from cl_map_container and tipText from tv_tip.
     */
    @NonNull
    public final MyMapView mapContainer;

    @NonNull
    public final ShapeConstraintLayout navBottomLayout;

    @NonNull
    public final ConstraintLayout q;

    @NonNull
    public final ShapeConstraintLayout r;

    @NonNull
    public final ShapeConstraintLayout s;

    @NonNull
    public final ShapeTextView searchEndText;

    @NonNull
    public final ConstraintLayout u;

    @NonNull
    public final ImageView v;

    @NonNull
    public final ImageView endIcon;

    @NonNull
    public final ImageView x;

    @NonNull
    public final ShapeImageView y;

    @NonNull
    public final ImageView z;

    @NonNull
    public final ImageView satelliteTitleIcon;

    @NonNull
    public final ImageView searchIcon;

    @NonNull
    public final ImageView startIcon;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final Space spacer;

    @NonNull
    public final View topLine;

    @NonNull
    public final ShapeTextView guideTipText;

    @NonNull
    public final ShapeTextView locationText;

    @NonNull
    public final ShapeTextView recordEndText;

    @NonNull
    public final ShapeTextView recordGuideText;

    @NonNull
    public final ShapeTextView K;

    @NonNull
    public final ShapeLinearLayout L;

    @NonNull
    public final TextView searchText;

    @NonNull
    public final ShapeTextView tipText;

    @NonNull
    public final TextureMapView O;

    /**
     * Arguments are matched by position, and many share a type such as ImageView or ShapeTextView,
     * so any reordering here must be mirrored in the call at the end of bind, or views of the same
     * type would swap without a compile error.
     */
    private FragmentRouteNavigation3Binding(@NonNull FrameLayout rootView,
                                            @NonNull MyMapView mapContainer, @NonNull ShapeConstraintLayout navBottomLayout,
                                            @NonNull ConstraintLayout satelliteLayout, @NonNull ShapeConstraintLayout searchLayout,
                                            @NonNull ShapeConstraintLayout searchRouteLayout,
                                            @NonNull ShapeTextView searchEndText, @NonNull ConstraintLayout requestPermissionLayout,
                                            @NonNull ImageView complaintSuggestionsIcon, @NonNull ImageView endIcon,
                                            @NonNull ImageView guideIcon, @NonNull ShapeImageView refreshIcon,
                                            @NonNull ImageView satelliteButtonIcon, @NonNull ImageView satelliteTitleIcon,
                                            @NonNull ImageView searchIcon, @NonNull ImageView startIcon,
                                            @NonNull NestedScrollView scrollView, @NonNull Space spacer,
                                            @NonNull View topLine, @NonNull ShapeTextView guideTipText,
                                            @NonNull ShapeTextView locationText, @NonNull ShapeTextView recordEndText,
                                            @NonNull ShapeTextView recordGuideText,
                                            @NonNull ShapeTextView refreshLocationText,
                                            @NonNull ShapeLinearLayout requestPermissionContainer,
                                            @NonNull TextView searchText, @NonNull ShapeTextView tipText,
                                            @NonNull TextureMapView mapView) {
        this.rootView = rootView;
        this.mapContainer = mapContainer;
        this.navBottomLayout = navBottomLayout;
        // The assignments follow the parameter list one for one, each parameter stored in exactly
        // one field and none left unset.
        this.q = satelliteLayout;
        this.r = searchLayout;
        this.s = searchRouteLayout;
        this.searchEndText = searchEndText;
        this.u = requestPermissionLayout;
        this.v = complaintSuggestionsIcon;
        this.endIcon = endIcon;
        this.x = guideIcon;
        this.y = refreshIcon;
        this.z = satelliteButtonIcon;
        this.satelliteTitleIcon = satelliteTitleIcon;
        this.searchIcon = searchIcon;
        this.startIcon = startIcon;
        this.scrollView = scrollView;
        this.spacer = spacer;
        this.topLine = topLine;
        this.guideTipText = guideTipText;
        this.locationText = locationText;
        this.recordEndText = recordEndText;
        this.recordGuideText = recordGuideText;
        this.K = refreshLocationText;
        this.L = requestPermissionContainer;
        this.searchText = searchText;
        this.tipText = tipText;
        this.O = mapView;
    }

    /**
     * Satisfies ViewBinding by returning the same FrameLayout that bind received, not a copy or a
     * child.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRouteNavigation3Binding inflate(
            @NonNull LayoutInflater inflater) {
        // No parent is given and nothing is attached, so the root's XML layout parameters are not
        // resolved against any container; use the three-argument form when a parent is known.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRouteNavigation3Binding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false even when attaching is requested, so inflate returns the
        // layout's own root rather than the parent; the parent still supplies layout parameters,
        // and the explicit addView below does the attaching.
        View root = inflater.inflate(R.layout.fragment_route_navigation3, parent, false);
        // When attachToParent is true the parent must be non-null, since addView is called on it
        // directly and a null parent would throw here.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after attaching, so a missing id still throws even though the root has already
        // been added to the parent.
        return bind(root);
    }

    /**
     * Also usable on a root inflated elsewhere, as long as it is a FrameLayout holding all 27 ids;
     * findViewById searches the root and every descendant, so the views need not be direct
     * children.
     */
    @NonNull
    public static FragmentRouteNavigation3Binding bind(@NonNull View rootView) {
        // Looks up every child view in turn; the first missing id is reported.
        int id;
        // Every failed lookup breaks out of this labelled block, skipping the return and landing
        // on the throw below with id still holding the id that failed; the successful path leaves
        // the block only by returning.
        missingId: {
            // The lookup order decides which id is reported: if both cl_search and tv_tip were
            // absent, the search stops at cl_search, the fourth check, and tv_tip is never tried.
            id = R.id.cl_map_container;
            MyMapView mapContainer = rootView.findViewById(id);
            if (mapContainer == null) {
                break missingId;
            }

            id = R.id.cl_nav_bottom;
            ShapeConstraintLayout navBottomLayout = rootView.findViewById(id);
            if (navBottomLayout == null) {
                break missingId;
            }

            id = R.id.cl_satellite;
            ConstraintLayout satelliteLayout = rootView.findViewById(id);
            if (satelliteLayout == null) {
                break missingId;
            }

            id = R.id.cl_search;
            ShapeConstraintLayout searchLayout = rootView.findViewById(id);
            if (searchLayout == null) {
                break missingId;
            }

            id = R.id.cl_search_route;
            ShapeConstraintLayout searchRouteLayout = rootView.findViewById(id);
            if (searchRouteLayout == null) {
                break missingId;
            }

            id = R.id.et_search_end;
            ShapeTextView searchEndText = rootView.findViewById(id);
            if (searchEndText == null) {
                break missingId;
            }

            id = R.id.fl_request_permission;
            ConstraintLayout requestPermissionLayout = rootView.findViewById(id);
            if (requestPermissionLayout == null) {
                break missingId;
            }

            id = R.id.iv_complaint_suggestions;
            ImageView complaintSuggestionsIcon = rootView.findViewById(id);
            if (complaintSuggestionsIcon == null) {
                break missingId;
            }

            id = R.id.iv_end;
            ImageView endIcon = rootView.findViewById(id);
            if (endIcon == null) {
                break missingId;
            }

            id = R.id.iv_guide;
            ImageView guideIcon = rootView.findViewById(id);
            if (guideIcon == null) {
                break missingId;
            }

            id = R.id.iv_refresh;
            ShapeImageView refreshIcon = rootView.findViewById(id);
            if (refreshIcon == null) {
                break missingId;
            }

            id = R.id.iv_satellite_button;
            ImageView satelliteButtonIcon = rootView.findViewById(id);
            if (satelliteButtonIcon == null) {
                break missingId;
            }

            id = R.id.iv_satellite_title;
            ImageView satelliteTitleIcon = rootView.findViewById(id);
            if (satelliteTitleIcon == null) {
                break missingId;
            }

            id = R.id.iv_search;
            ImageView searchIcon = rootView.findViewById(id);
            if (searchIcon == null) {
                break missingId;
            }

            id = R.id.iv_start;
            ImageView startIcon = rootView.findViewById(id);
            if (startIcon == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            NestedScrollView scrollView = rootView.findViewById(id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.space;
            Space spacer = rootView.findViewById(id);
            if (spacer == null) {
                break missingId;
            }

            id = R.id.top_line;
            View topLine = rootView.findViewById(id);
            if (topLine == null) {
                break missingId;
            }

            id = R.id.tv_guide_tip;
            ShapeTextView guideTipText = rootView.findViewById(id);
            if (guideTipText == null) {
                break missingId;
            }

            id = R.id.tv_location;
            ShapeTextView locationText = rootView.findViewById(id);
            if (locationText == null) {
                break missingId;
            }

            id = R.id.tv_record_end;
            ShapeTextView recordEndText = rootView.findViewById(id);
            if (recordEndText == null) {
                break missingId;
            }

            id = R.id.tv_record_guide;
            ShapeTextView recordGuideText = rootView.findViewById(id);
            if (recordGuideText == null) {
                break missingId;
            }

            id = R.id.tv_refresh_location;
            ShapeTextView refreshLocationText = rootView.findViewById(id);
            if (refreshLocationText == null) {
                break missingId;
            }

            id = R.id.tv_request_permission;
            ShapeLinearLayout requestPermissionContainer = rootView.findViewById(id);
            if (requestPermissionContainer == null) {
                break missingId;
            }

            id = R.id.tv_search;
            TextView searchText = rootView.findViewById(id);
            if (searchText == null) {
                break missingId;
            }

            id = R.id.tv_tip;
            ShapeTextView tipText = rootView.findViewById(id);
            if (tipText == null) {
                break missingId;
            }

            id = R.id.v_map_view;
            TextureMapView mapView = rootView.findViewById(id);
            if (mapView == null) {
                break missingId;
            }

            // The cast requires the root to be a FrameLayout; any other root type fails here with
            // ClassCastException, after all ids were found.
            return new FragmentRouteNavigation3Binding((FrameLayout) rootView, mapContainer,
                    navBottomLayout, satelliteLayout, searchLayout, searchRouteLayout, searchEndText,
                    requestPermissionLayout, complaintSuggestionsIcon, endIcon, guideIcon, refreshIcon,
                    satelliteButtonIcon, satelliteTitleIcon, searchIcon, startIcon, scrollView, spacer,
                    topLine, guideTipText, locationText, recordEndText, recordGuideText,
                    refreshLocationText, requestPermissionContainer, searchText, tipText, mapView);
        }
        // The message starts with whatever StringDecoder.decode returns for these arguments.
        String missingId = StringDecoder.decode("", "");
        // getResourceName yields the full package:type/entry name of the id that failed, for
        // example one ending in id/tv_tip; it throws Resources.NotFoundException if the id is
        // unknown to these resources.
        missingId = missingId.concat(rootView.getResources().getResourceName(id));
        // Thrown instead of returning null, so bind keeps its @NonNull contract and no caller ever
        // receives a binding with a missing view.
        throw new NullPointerException(missingId);
    }
}
