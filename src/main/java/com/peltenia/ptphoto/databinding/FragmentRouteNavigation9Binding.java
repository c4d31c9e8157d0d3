/*
 * Binds the views of the fragment_route_navigation9 layout to typed, final fields so callers reach
 * them without repeated id lookups. Both inflate overloads inflate the layout and pass its root to
 * bind. bind looks up every required view by id in a fixed order and hands them to the private
 * constructor in one positional call. If any view is absent, bind stops at the first gap and
 * throws a NullPointerException whose message ends with that view's resource name. getRoot returns
 * the root FrameLayout for the caller to attach or return from a fragment.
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
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.baidu.mapapi.map.TextureMapView;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.xzy.gjcxfwzs.R;
import com.peltenia.ptphoto.StringDecoder;
import com.peltenia.ptphoto.ui.widget.MyMapView;

/**
 * Instances are only created through bind, which is the single caller of the private constructor,
 * so every public field is non-null once a binding exists. The fields hold strong references, so
 * the whole view tree stays reachable for as long as the binding is.
 */
public final class FragmentRouteNavigation9Binding implements ViewBinding {
    /**
     * The layout root, kept private and exposed only through getRoot to satisfy ViewBinding; bind
     * casts it to FrameLayout, so a layout whose root is another class fails at that cast.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ShapeConstraintLayout bottomLayout;

    /**
     * Typed as the app's own MyMapView rather than a platform class, so the layout entry for
     * cl_map_container must declare that custom class or the assignment in bind throws a
     * ClassCastException.
     */
    @NonNull
    public final MyMapView mapContainer;

    @NonNull
    public final ShapeConstraintLayout measureDistanceLayout;

    @NonNull
    public final ShapeConstraintLayout searchLayout;

    @NonNull
    public final ConstraintLayout tripLayout;

    @NonNull
    public final ConstraintLayout requestPermissionLayout;

    /**
     * A ConstraintLayout Group controls the visibility of the views it references as a unit; it
     * has no drawing of its own.
     */
    @NonNull
    public final Group mapTypeGroup;

    @NonNull
    public final ImageView backImage;

    @NonNull
    public final ImageView deleteImage;

    @NonNull
    public final ImageView guideImage;

    @NonNull
    public final ImageView map3dEarthImage;

    @NonNull
    public final ImageView map3dOverlookImage;

    @NonNull
    public final ImageView mapHeartImage;

    @NonNull
    public final ImageView mapMarkerImage;

    @NonNull
    public final ImageView mapMeasureDistancesImage;

    @NonNull
    public final ImageView mapNormalImage;

    @NonNull
    public final ImageView mapSatelliteImage;

    @NonNull
    public final ImageView mapTrackImage;

    @NonNull
    public final ImageView mapTypeShowImage;

    /**
     * refreshImage, setCompanyImage and setHomeImage are ShapeImageView while their neighbours are
     * plain ImageView, so the layout must declare exactly these classes for the typed lookups in
     * bind to succeed.
     */
    @NonNull
    public final ShapeImageView refreshImage;

    @NonNull
    public final ImageView revokeImage;

    @NonNull
    public final ImageView searchImage;

    @NonNull
    public final ImageView searchType1Image;

    @NonNull
    public final ImageView searchType2Image;

    @NonNull
    public final ImageView searchType3Image;

    @NonNull
    public final ShapeImageView setCompanyImage;

    @NonNull
    public final ShapeImageView setHomeImage;

    @NonNull
    public final LinearLayout companyChangeLayout;

    @NonNull
    public final LinearLayout homeChangeLayout;

    @NonNull
    public final ShapeView permissionBackground;

    @NonNull
    public final ShapeView permissionBackgroundTop;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final Space space;

    @NonNull
    public final ShapeTextView tvCompanyAdd;

    /**
     * Filled from the tvCompanyAddress argument; this field and several below take different names
     * from the constructor parameters and ids that feed them.
     */
    @NonNull
    public final ShapeTextView companyAddressText;

    @NonNull
    public final ShapeTextView companyChangeText;

    @NonNull
    public final ShapeTextView tvGuideTip;

    @NonNull
    public final ShapeTextView tvHomeAdd;

    @NonNull
    public final ShapeTextView homeAddressText;

    @NonNull
    public final ShapeTextView homeChangeText;

    @NonNull
    public final TextView measureDistanceText;

    @NonNull
    public final TextView tvMeasureTitle;

    @NonNull
    public final TextView measureUnitText;

    /**
     * Despite the tv prefix this is a ShapeLinearLayout, a container, so TextView methods are not
     * available on it.
     */
    @NonNull
    public final ShapeLinearLayout tvRequestPermission;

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

    /**
     * The map widget found under v_map_view, held separately from mapContainer, which wraps it as
     * a MyMapView.
     */
    @NonNull
    public final TextureMapView mapView;

    @NonNull
    public final TextView addressText;

    @NonNull
    public final ImageView mapHeatImage;

    /**
     * Takes every view in a fixed positional order that bind must match exactly; many parameters
     * share the ImageView or ShapeTextView type, so swapping two arguments still compiles and
     * silently binds the wrong views. No null checks happen here because bind already rejected any
     * missing view.
     */
    private FragmentRouteNavigation9Binding(@NonNull FrameLayout rootView,
            @NonNull ShapeConstraintLayout bottomLayout, @NonNull MyMapView mapContainer,
            @NonNull ShapeConstraintLayout measureDistanceLayout,
            @NonNull ShapeConstraintLayout searchLayout, @NonNull ConstraintLayout tripLayout,
            @NonNull ConstraintLayout requestPermissionLayout, @NonNull Group mapTypeGroup,
            @NonNull ImageView backImage, @NonNull ImageView deleteImage,
            @NonNull ImageView guideImage, @NonNull ImageView map3dEarthImage,
            @NonNull ImageView map3dOverlookImage, @NonNull ImageView mapHeartImage,
            @NonNull ImageView mapMarkerImage, @NonNull ImageView mapMeasureDistancesImage,
            @NonNull ImageView mapNormalImage, @NonNull ImageView mapSatelliteImage,
            @NonNull ImageView mapTrackImage, @NonNull ImageView mapTypeShowImage,
            @NonNull ShapeImageView refreshImage, @NonNull ImageView revokeImage,
            @NonNull ImageView searchImage, @NonNull ImageView searchType1Image,
            @NonNull ImageView searchType2Image, @NonNull ImageView searchType3Image,
            @NonNull ShapeImageView setCompanyImage, @NonNull ShapeImageView setHomeImage,
            @NonNull LinearLayout companyChangeLayout, @NonNull LinearLayout homeChangeLayout,
            @NonNull ShapeView permissionBackground, @NonNull ShapeView permissionBackgroundTop,
            @NonNull NestedScrollView scrollView, @NonNull Space space,
            @NonNull ShapeTextView tvCompanyAdd, @NonNull ShapeTextView tvCompanyAddress,
            @NonNull ShapeTextView tvCompanyChange, @NonNull ShapeTextView tvGuideTip,
            @NonNull ShapeTextView tvHomeAdd, @NonNull ShapeTextView tvHomeAddress,
            @NonNull ShapeTextView tvHomeChange, @NonNull TextView tvMeasureDistance,
            @NonNull TextView tvMeasureTitle, @NonNull TextView tvMeasureUnit,
            @NonNull ShapeLinearLayout tvRequestPermission, @NonNull TextView tvSearch,
            @NonNull ShapeTextView tvSetCompany, @NonNull ShapeTextView tvSetHome,
            @NonNull ShapeTextView tvSetTitle, @NonNull ShapeTextView tvTip,
            @NonNull TextureMapView vMapView,
            @NonNull TextView addressText) {
        this.rootView = rootView;
        this.bottomLayout = bottomLayout;
        this.mapContainer = mapContainer;
        this.measureDistanceLayout = measureDistanceLayout;
        this.searchLayout = searchLayout;
        this.tripLayout = tripLayout;
        this.requestPermissionLayout = requestPermissionLayout;
        this.mapTypeGroup = mapTypeGroup;
        this.backImage = backImage;
        this.deleteImage = deleteImage;
        this.guideImage = guideImage;
        this.map3dEarthImage = map3dEarthImage;
        this.map3dOverlookImage = map3dOverlookImage;
        this.mapHeartImage = mapHeartImage;
        this.mapMarkerImage = mapMarkerImage;
        this.mapMeasureDistancesImage = mapMeasureDistancesImage;
        this.mapNormalImage = mapNormalImage;
        this.mapSatelliteImage = mapSatelliteImage;
        this.mapTrackImage = mapTrackImage;
        this.mapTypeShowImage = mapTypeShowImage;
        this.refreshImage = refreshImage;
        this.revokeImage = revokeImage;
        this.searchImage = searchImage;
        this.searchType1Image = searchType1Image;
        this.searchType2Image = searchType2Image;
        this.searchType3Image = searchType3Image;
        this.setCompanyImage = setCompanyImage;
        this.setHomeImage = setHomeImage;
        this.companyChangeLayout = companyChangeLayout;
        this.homeChangeLayout = homeChangeLayout;
        this.permissionBackground = permissionBackground;
        this.permissionBackgroundTop = permissionBackgroundTop;
        this.scrollView = scrollView;
        this.space = space;
        this.tvCompanyAdd = tvCompanyAdd;
        // The seven tv- and v-prefixed parameters from here down to mapView are stored under
        // different field names, for example tvMeasureDistance becomes measureDistanceText and
        // vMapView becomes mapView.
        this.companyAddressText = tvCompanyAddress;
        this.companyChangeText = tvCompanyChange;
        this.tvGuideTip = tvGuideTip;
        this.tvHomeAdd = tvHomeAdd;
        this.homeAddressText = tvHomeAddress;
        this.homeChangeText = tvHomeChange;
        this.measureDistanceText = tvMeasureDistance;
        this.tvMeasureTitle = tvMeasureTitle;
        this.measureUnitText = tvMeasureUnit;
        this.tvRequestPermission = tvRequestPermission;
        this.tvSearch = tvSearch;
        this.tvSetCompany = tvSetCompany;
        this.tvSetHome = tvSetHome;
        this.tvSetTitle = tvSetTitle;
        this.tvTip = tvTip;
        this.mapView = vMapView;
        this.addressText = addressText;
        this.mapHeatImage = mapHeartImage;
    }

    /**
     * Returns the same FrameLayout that bind received, never a copy or a wrapper.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes have no parent to produce
     * LayoutParams from; the caller supplies those when attaching the returned root.
     */
    @NonNull
    public static FragmentRouteNavigation9Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent, when given, is used only to build correct LayoutParams for the root; attaching
     * is done here rather than by the inflater. Passing attachToParent as true requires a non-null
     * parent, because addView is called on it directly.
     */
    @NonNull
    public static FragmentRouteNavigation9Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes the inflater return the layout's own root rather
        // than the parent, which bind needs because it casts that view to FrameLayout and searches
        // from it.
        View root = inflater.inflate(R.layout.fragment_route_navigation9, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attach, so the returned object's root is already inside parent
        // when attachToParent is true.
        return bind(root);
    }

    /**
     * Searches rootView and its descendants for each id and returns a binding only when every
     * lookup succeeds. Each findViewById result is cast to the local variable's declared type, so
     * a view with the right id but a different class fails with a ClassCastException instead of
     * being skipped.
     */
    @NonNull
    public static FragmentRouteNavigation9Binding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by resource name.
        int id;
        // A labelled block acts as a single exit for all failures: any break jumps past the return
        // to the error path, with id still holding the lookup that failed. The label shares its
        // name with the String local below, which Java allows because labels and variables are
        // separate namespaces.
        missingId: {
            // Each lookup first stores its id in the shared variable and only then searches, so
            // the error path always reports the id of the view actually missing. If these two
            // steps were reordered, a failure would be reported under the previous view's name.
            id = R.id.cl_bottom;
            ShapeConstraintLayout bottomLayout = rootView.findViewById(id);
            if (bottomLayout == null) {
                // Stops at the first missing view; later ids are never searched. For example, if
                // iv_back is absent, the seven lookups before it succeed, id is set to
                // R.id.iv_back, findViewById returns null, and control jumps to the error path
                // with that id.
                break missingId;
            }

            id = R.id.cl_map_container;
            MyMapView mapContainer = rootView.findViewById(id);
            if (mapContainer == null) {
                break missingId;
            }

            id = R.id.cl_measure_distance;
            ShapeConstraintLayout measureDistanceLayout = rootView.findViewById(id);
            if (measureDistanceLayout == null) {
                break missingId;
            }

            id = R.id.cl_search;
            ShapeConstraintLayout searchLayout = rootView.findViewById(id);
            if (searchLayout == null) {
                break missingId;
            }

            id = R.id.cl_trip;
            ConstraintLayout tripLayout = rootView.findViewById(id);
            if (tripLayout == null) {
                break missingId;
            }

            id = R.id.fl_request_permission;
            ConstraintLayout requestPermissionLayout = rootView.findViewById(id);
            if (requestPermissionLayout == null) {
                break missingId;
            }

            // A Group found here is matched by id like any other view; the ids it references are
            // resolved by ConstraintLayout, not by this method.
            id = R.id.group_map_type;
            Group mapTypeGroup = rootView.findViewById(id);
            if (mapTypeGroup == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView backImage = rootView.findViewById(id);
            if (backImage == null) {
                break missingId;
            }

            id = R.id.iv_delete;
            ImageView deleteImage = rootView.findViewById(id);
            if (deleteImage == null) {
                break missingId;
            }

            id = R.id.iv_guide;
            ImageView guideImage = rootView.findViewById(id);
            if (guideImage == null) {
                break missingId;
            }

            id = R.id.iv_map_3d_earth;
            ImageView map3dEarthImage = rootView.findViewById(id);
            if (map3dEarthImage == null) {
                break missingId;
            }

            id = R.id.iv_map_3d_overlook;
            ImageView map3dOverlookImage = rootView.findViewById(id);
            if (map3dOverlookImage == null) {
                break missingId;
            }

            id = R.id.iv_map_heart;
            ImageView mapHeartImage = rootView.findViewById(id);
            if (mapHeartImage == null) {
                break missingId;
            }

            id = R.id.iv_map_marker;
            ImageView mapMarkerImage = rootView.findViewById(id);
            if (mapMarkerImage == null) {
                break missingId;
            }

            id = R.id.iv_map_measure_distances;
            ImageView mapMeasureDistancesImage = rootView.findViewById(id);
            if (mapMeasureDistancesImage == null) {
                break missingId;
            }

            id = R.id.iv_map_normal;
            ImageView mapNormalImage = rootView.findViewById(id);
            if (mapNormalImage == null) {
                break missingId;
            }

            id = R.id.iv_map_satellite;
            ImageView mapSatelliteImage = rootView.findViewById(id);
            if (mapSatelliteImage == null) {
                break missingId;
            }

            id = R.id.iv_map_track;
            ImageView mapTrackImage = rootView.findViewById(id);
            if (mapTrackImage == null) {
                break missingId;
            }

            id = R.id.iv_map_type_show;
            ImageView mapTypeShowImage = rootView.findViewById(id);
            if (mapTypeShowImage == null) {
                break missingId;
            }

            // The typed local is ShapeImageView, so an iv_refresh declared as a plain ImageView in
            // the layout fails at this assignment with a ClassCastException rather than breaking
            // to the error path.
            id = R.id.iv_refresh;
            ShapeImageView refreshImage = rootView.findViewById(id);
            if (refreshImage == null) {
                break missingId;
            }

            id = R.id.iv_revoke;
            ImageView revokeImage = rootView.findViewById(id);
            if (revokeImage == null) {
                break missingId;
            }

            id = R.id.iv_search;
            ImageView searchImage = rootView.findViewById(id);
            if (searchImage == null) {
                break missingId;
            }

            id = R.id.iv_search_type1;
            ImageView searchType1Image = rootView.findViewById(id);
            if (searchType1Image == null) {
                break missingId;
            }

            id = R.id.iv_search_type2;
            ImageView searchType2Image = rootView.findViewById(id);
            if (searchType2Image == null) {
                break missingId;
            }

            id = R.id.iv_search_type3;
            ImageView searchType3Image = rootView.findViewById(id);
            if (searchType3Image == null) {
                break missingId;
            }

            id = R.id.iv_set_company;
            ShapeImageView setCompanyImage = rootView.findViewById(id);
            if (setCompanyImage == null) {
                break missingId;
            }

            id = R.id.iv_set_home;
            ShapeImageView setHomeImage = rootView.findViewById(id);
            if (setHomeImage == null) {
                break missingId;
            }

            id = R.id.ll_company_change;
            LinearLayout companyChangeLayout = rootView.findViewById(id);
            if (companyChangeLayout == null) {
                break missingId;
            }

            id = R.id.ll_home_change;
            LinearLayout homeChangeLayout = rootView.findViewById(id);
            if (homeChangeLayout == null) {
                break missingId;
            }

            id = R.id.permission_background;
            ShapeView permissionBackground = rootView.findViewById(id);
            if (permissionBackground == null) {
                break missingId;
            }

            id = R.id.permission_background_top;
            ShapeView permissionBackgroundTop = rootView.findViewById(id);
            if (permissionBackgroundTop == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            NestedScrollView scrollView = rootView.findViewById(id);
            if (scrollView == null) {
                break missingId;
            }

            // The id and the field are both named space; the Space widget takes up layout room
            // without drawing anything.
            id = R.id.space;
            Space space = rootView.findViewById(id);
            if (space == null) {
                break missingId;
            }

            id = R.id.tv_company_add;
            ShapeTextView tvCompanyAdd = rootView.findViewById(id);
            if (tvCompanyAdd == null) {
                break missingId;
            }

            id = R.id.tv_company_address;
            ShapeTextView tvCompanyAddress = rootView.findViewById(id);
            if (tvCompanyAddress == null) {
                break missingId;
            }

            id = R.id.tv_company_change;
            ShapeTextView tvCompanyChange = rootView.findViewById(id);
            if (tvCompanyChange == null) {
                break missingId;
            }

            id = R.id.tv_guide_tip;
            ShapeTextView tvGuideTip = rootView.findViewById(id);
            if (tvGuideTip == null) {
                break missingId;
            }

            id = R.id.tv_home_add;
            ShapeTextView tvHomeAdd = rootView.findViewById(id);
            if (tvHomeAdd == null) {
                break missingId;
            }

            id = R.id.tv_home_address;
            ShapeTextView tvHomeAddress = rootView.findViewById(id);
            if (tvHomeAddress == null) {
                break missingId;
            }

            id = R.id.tv_home_change;
            ShapeTextView tvHomeChange = rootView.findViewById(id);
            if (tvHomeChange == null) {
                break missingId;
            }

            id = R.id.tv_measure_distance;
            TextView tvMeasureDistance = rootView.findViewById(id);
            if (tvMeasureDistance == null) {
                break missingId;
            }

            id = R.id.tv_measure_title;
            TextView tvMeasureTitle = rootView.findViewById(id);
            if (tvMeasureTitle == null) {
                break missingId;
            }

            id = R.id.tv_measure_unit;
            TextView tvMeasureUnit = rootView.findViewById(id);
            if (tvMeasureUnit == null) {
                break missingId;
            }

            // Matched as a ShapeLinearLayout even though its id begins with tv_; the layout must
            // declare that class for the cast to succeed.
            id = R.id.tv_request_permission;
            ShapeLinearLayout tvRequestPermission = rootView.findViewById(id);
            if (tvRequestPermission == null) {
                break missingId;
            }

            id = R.id.tv_search;
            TextView tvSearch = rootView.findViewById(id);
            if (tvSearch == null) {
                break missingId;
            }

            id = R.id.tv_set_company;
            ShapeTextView tvSetCompany = rootView.findViewById(id);
            if (tvSetCompany == null) {
                break missingId;
            }

            id = R.id.tv_set_home;
            ShapeTextView tvSetHome = rootView.findViewById(id);
            if (tvSetHome == null) {
                break missingId;
            }

            id = R.id.tv_set_title;
            ShapeTextView tvSetTitle = rootView.findViewById(id);
            if (tvSetTitle == null) {
                break missingId;
            }

            id = R.id.tv_tip;
            ShapeTextView tvTip = rootView.findViewById(id);
            if (tvTip == null) {
                break missingId;
            }

            // The map widget is looked up like every other view; a layout that leaves it out makes
            // bind fail, so there is no optional path without a map.
            id = R.id.v_map_view;
            TextureMapView vMapView = rootView.findViewById(id);
            if (vMapView == null) {
                break missingId;
            }

            // address_text is the final lookup; only after it succeeds does control reach the
            // constructor call.
            id = R.id.address_text;
            TextView addressText = rootView.findViewById(id);
            if (addressText == null) {
              break missingId;
            }

            // The arguments must stay in the same order as the constructor's parameters. The cast
            // of rootView to FrameLayout happens here, after all lookups, so a wrong root class
            // surfaces only once every view has been found.
            return new FragmentRouteNavigation9Binding((FrameLayout) rootView, bottomLayout,
                    mapContainer, measureDistanceLayout, searchLayout, tripLayout,
                    requestPermissionLayout, mapTypeGroup, backImage, deleteImage, guideImage,
                    map3dEarthImage, map3dOverlookImage, mapHeartImage, mapMarkerImage,
                    mapMeasureDistancesImage, mapNormalImage, mapSatelliteImage, mapTrackImage,
                    mapTypeShowImage, refreshImage, revokeImage, searchImage, searchType1Image,
                    searchType2Image, searchType3Image, setCompanyImage, setHomeImage,
                    companyChangeLayout, homeChangeLayout, permissionBackground,
                    permissionBackgroundTop, scrollView, space, tvCompanyAdd, tvCompanyAddress,
                    tvCompanyChange, tvGuideTip, tvHomeAdd, tvHomeAddress, tvHomeChange,
                    tvMeasureDistance, tvMeasureTitle, tvMeasureUnit, tvRequestPermission, tvSearch,
                    tvSetCompany, tvSetHome, tvSetTitle, tvTip, vMapView,
                    addressText);
        }
        // Reached only through a break, with id holding the failing lookup. getResourceName turns
        // it into a package:type/entry string such as one ending in id/iv_back, which is far more
        // useful in a crash log than the raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception message is a decoded prefix followed by the resource name, so the name
        // always appears at the end of the message. A NullPointerException is thrown even though
        // nothing was dereferenced, which marks a required view absent from the layout.
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
