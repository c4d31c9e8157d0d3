/*
 * Binds the views of the fragment_route_navigation10 layout to typed final fields, so callers
 * reach each view directly instead of looking it up again. A caller either inflates the layout
 * through one of the inflate overloads or hands an already inflated root to bind, and both routes
 * end in bind. bind looks up every id under the root, and only when all lookups succeed does it
 * call the private constructor to store the views. If any id is absent, no binding is built and a
 * NullPointerException naming that id's resource is thrown instead. Once built, the fields never
 * change, and getRoot returns the FrameLayout root for the fragment to use as its view.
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

public final class FragmentRouteNavigation10Binding implements ViewBinding {
  /**
   * Holds the view passed to bind, narrowed to FrameLayout by a cast there. It stays private and
   * is reached only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShapeConstraintLayout clBottom;

  /**
   * Typed as the project's MyMapView and found under cl_map_container. Its behaviour lives in that
   * class, not here.
   */
  @NonNull
  public final MyMapView clMapContainer;

  /**
   * Filled from the view with id cl_measure_area, so the field name does not match the layout id.
   * Search the layout for cl_measure_area, not for this name. The same holds for
   * measureDistanceLayout (cl_measure_distance) and searchLayout (cl_search).
   */
  @NonNull
  public final ShapeConstraintLayout measureAreaLayout;

  @NonNull
  public final ShapeConstraintLayout measureDistanceLayout;

  @NonNull
  public final ShapeConstraintLayout searchLayout;

  @NonNull
  public final ShapeConstraintLayout clSetCompany;

  @NonNull
  public final ShapeConstraintLayout clSetHome;

  /**
   * Filled from fl_request_permission, and the lookup types it as a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout requestPermissionLayout;

  /**
   * Filled from group_map_type. A ConstraintLayout Group draws nothing itself; it lists other view
   * ids, so setting its visibility changes all the views it references together.
   */
  @NonNull
  public final Group mapTypeGroup;

  @NonNull
  public final ImageView ivAreaBack;

  @NonNull
  public final ImageView ivAreaDelete;

  @NonNull
  public final ImageView ivAreaRevoke;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivGuide;

  /**
   * The four map buttons come from differently named ids: tiltedMapButton from iv_map_3d_overlook,
   * heatMapButton from iv_map_heart, normalMapButton from iv_map_normal and satelliteMapButton
   * from iv_map_satellite.
   */
  @NonNull
  public final ImageView tiltedMapButton;

  @NonNull
  public final ImageView heatMapButton;

  @NonNull
  public final ImageView normalMapButton;

  @NonNull
  public final ImageView satelliteMapButton;

  /**
   * Filled from iv_map_type_show.
   */
  @NonNull
  public final ImageView mapTypeShowImage;

  /**
   * Filled from iv_refresh, and it is a ShapeImageView rather than a plain ImageView.
   */
  @NonNull
  public final ShapeImageView refreshImage;

  @NonNull
  public final ImageView ivRevoke;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ShapeImageView ivSetCompany;

  @NonNull
  public final ShapeImageView ivSetHome;

  /**
   * companyChangeLayout and homeChangeLayout come from ll_company_change and ll_home_change. They
   * are plain LinearLayouts, unlike the shape layouts around them.
   */
  @NonNull
  public final LinearLayout companyChangeLayout;

  @NonNull
  public final LinearLayout homeChangeLayout;

  @NonNull
  public final ShapeLinearLayout llMarker;

  @NonNull
  public final ShapeLinearLayout llMarkerBack;

  @NonNull
  public final ShapeLinearLayout llMeasureArea;

  /**
   * measureAreaBackPanel is found under ll_measure_area_back, and measureDistanceBackPanel under
   * ll_measure_distance_back.
   */
  @NonNull
  public final ShapeLinearLayout measureAreaBackPanel;

  @NonNull
  public final ShapeLinearLayout llMeasureDistance;

  @NonNull
  public final ShapeLinearLayout measureDistanceBackPanel;

  @NonNull
  public final ShapeLinearLayout llSetAddress;

  @NonNull
  public final ShapeLinearLayout llTools;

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
   * companyAddressText comes from tv_company_address and homeAddressText from tv_home_address. The
   * neighbouring fields keep their id-derived names.
   */
  @NonNull
  public final ShapeTextView companyAddressText;

  @NonNull
  public final ShapeTextView tvCompanyChange;

  @NonNull
  public final ShapeTextView tvGuideTip;

  @NonNull
  public final ShapeTextView tvHomeAdd;

  @NonNull
  public final ShapeTextView homeAddressText;

  @NonNull
  public final ShapeTextView tvHomeChange;

  @NonNull
  public final ShapeTextView tvLocation;

  /**
   * The measurement fields map ids as follows: measureAreaText from tv_measure_area,
   * measureAreaUnitText from tv_measure_area_unit, measureDistanceText from tv_measure_distance
   * and measureUnitText from tv_measure_unit.
   */
  @NonNull
  public final TextView measureAreaText;

  @NonNull
  public final TextView tvMeasureAreaTitle;

  @NonNull
  public final TextView measureAreaUnitText;

  @NonNull
  public final TextView measureDistanceText;

  @NonNull
  public final TextView tvMeasureTitle;

  @NonNull
  public final TextView measureUnitText;

  /**
   * Filled from tv_refresh_location.
   */
  @NonNull
  public final ShapeTextView refreshLocationText;

  /**
   * Despite the tv prefix, the lookup types this as a ShapeLinearLayout. TextView setters are not
   * available on it without a cast to a child.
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

  /**
   * Filled from tv_tip.
   */
  @NonNull
  public final ShapeTextView permissionTipView;

  /**
   * Filled from v_map_view as the map library's TextureMapView.
   */
  @NonNull
  public final TextureMapView mapView;

  /**
   * This field and every one after it is typed only as View, with an id equal to the snake_case
   * form of its name. Callers needing a subtype must cast it themselves.
   */
  @NonNull
  public final View locateButton;

  @NonNull
  public final View routeModeButton;

  @NonNull
  public final View nearbyModeButton;

  @NonNull
  public final View moreButton;

  @NonNull
  public final View measureModeButton;

  @NonNull
  public final View exitRouteButton;

  @NonNull
  public final View exitNearbyButton;

  @NonNull
  public final View routeTipButton;

  @NonNull
  public final View routeLayout;

  @NonNull
  public final View busSearchButton;

  @NonNull
  public final View defaultAddressButton;

  @NonNull
  public final View exitMeasureButton;

  @NonNull
  public final View clearMeasureButton;

  @NonNull
  public final View routeSearchButton;

  @NonNull
  public final View searchButton;

  @NonNull
  public final View routeSearchTab;

  @NonNull
  public final View routeFindTab;

  /**
   * Parameters keep the id-derived names while several fields are renamed, and each is stored as
   * given. Many parameters share a type, so swapping two of them in the call from bind still
   * compiles and silently binds the wrong view. The argument order in bind must match this list
   * exactly.
   */
  private FragmentRouteNavigation10Binding(@NonNull FrameLayout rootView,
      @NonNull ShapeConstraintLayout clBottom, @NonNull MyMapView clMapContainer,
      @NonNull ShapeConstraintLayout clMeasureArea,
      @NonNull ShapeConstraintLayout clMeasureDistance, @NonNull ShapeConstraintLayout clSearch,
      @NonNull ShapeConstraintLayout clSetCompany, @NonNull ShapeConstraintLayout clSetHome,
      @NonNull ConstraintLayout flRequestPermission, @NonNull Group groupMapType,
      @NonNull ImageView ivAreaBack, @NonNull ImageView ivAreaDelete,
      @NonNull ImageView ivAreaRevoke, @NonNull ImageView ivBack, @NonNull ImageView ivDelete,
      @NonNull ImageView ivGuide, @NonNull ImageView ivMap3dOverlook,
      @NonNull ImageView ivMapHeart, @NonNull ImageView ivMapNormal,
      @NonNull ImageView ivMapSatellite, @NonNull ImageView ivMapTypeShow,
      @NonNull ShapeImageView ivRefresh, @NonNull ImageView ivRevoke, @NonNull ImageView ivSearch,
      @NonNull ShapeImageView ivSetCompany, @NonNull ShapeImageView ivSetHome,
      @NonNull LinearLayout llCompanyChange, @NonNull LinearLayout llHomeChange,
      @NonNull ShapeLinearLayout llMarker, @NonNull ShapeLinearLayout llMarkerBack,
      @NonNull ShapeLinearLayout llMeasureArea, @NonNull ShapeLinearLayout llMeasureAreaBack,
      @NonNull ShapeLinearLayout llMeasureDistance,
      @NonNull ShapeLinearLayout llMeasureDistanceBack,
      @NonNull ShapeLinearLayout llSetAddress, @NonNull ShapeLinearLayout llTools,
      @NonNull ShapeView permissionBackground, @NonNull ShapeView permissionBackgroundTop,
      @NonNull NestedScrollView scrollView, @NonNull Space space,
      @NonNull ShapeTextView tvCompanyAdd, @NonNull ShapeTextView tvCompanyAddress,
      @NonNull ShapeTextView tvCompanyChange, @NonNull ShapeTextView tvGuideTip,
      @NonNull ShapeTextView tvHomeAdd, @NonNull ShapeTextView tvHomeAddress,
      @NonNull ShapeTextView tvHomeChange, @NonNull ShapeTextView tvLocation,
      @NonNull TextView tvMeasureArea, @NonNull TextView tvMeasureAreaTitle,
      @NonNull TextView tvMeasureAreaUnit, @NonNull TextView tvMeasureDistance,
      @NonNull TextView tvMeasureTitle, @NonNull TextView tvMeasureUnit,
      @NonNull ShapeTextView tvRefreshLocation, @NonNull ShapeLinearLayout tvRequestPermission,
      @NonNull TextView tvSearch, @NonNull ShapeTextView tvSetCompany,
      @NonNull ShapeTextView tvSetHome, @NonNull ShapeTextView tvSetTitle,
      @NonNull ShapeTextView tvTip, @NonNull TextureMapView vMapView,
      @NonNull View locateButton,
      @NonNull View routeModeButton,
      @NonNull View nearbyModeButton,
      @NonNull View moreButton,
      @NonNull View measureModeButton,
      @NonNull View exitRouteButton,
      @NonNull View exitNearbyButton,
      @NonNull View routeTipButton,
      @NonNull View routeLayout,
      @NonNull View busSearchButton,
      @NonNull View defaultAddressButton,
      @NonNull View exitMeasureButton,
      @NonNull View clearMeasureButton,
      @NonNull View routeSearchButton,
      @NonNull View searchButton,
      @NonNull View routeSearchTab,
      @NonNull View routeFindTab) {
    // The root is kept separately from the named children, so getRoot does not need another
    // lookup.
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.clMapContainer = clMapContainer;
    // These three assignments rename: cl_measure_area, cl_measure_distance and cl_search land in
    // measureAreaLayout, measureDistanceLayout and searchLayout.
    this.measureAreaLayout = clMeasureArea;
    this.measureDistanceLayout = clMeasureDistance;
    this.searchLayout = clSearch;
    this.clSetCompany = clSetCompany;
    this.clSetHome = clSetHome;
    this.requestPermissionLayout = flRequestPermission;
    this.mapTypeGroup = groupMapType;
    this.ivAreaBack = ivAreaBack;
    this.ivAreaDelete = ivAreaDelete;
    this.ivAreaRevoke = ivAreaRevoke;
    this.ivBack = ivBack;
    this.ivDelete = ivDelete;
    this.ivGuide = ivGuide;
    // These assignments carry the map type ids into the renamed button fields listed at their
    // declarations.
    this.tiltedMapButton = ivMap3dOverlook;
    this.heatMapButton = ivMapHeart;
    this.normalMapButton = ivMapNormal;
    this.satelliteMapButton = ivMapSatellite;
    this.mapTypeShowImage = ivMapTypeShow;
    this.refreshImage = ivRefresh;
    this.ivRevoke = ivRevoke;
    this.ivSearch = ivSearch;
    this.ivSetCompany = ivSetCompany;
    this.ivSetHome = ivSetHome;
    this.companyChangeLayout = llCompanyChange;
    this.homeChangeLayout = llHomeChange;
    this.llMarker = llMarker;
    this.llMarkerBack = llMarkerBack;
    this.llMeasureArea = llMeasureArea;
    this.measureAreaBackPanel = llMeasureAreaBack;
    this.llMeasureDistance = llMeasureDistance;
    this.measureDistanceBackPanel = llMeasureDistanceBack;
    this.llSetAddress = llSetAddress;
    this.llTools = llTools;
    this.permissionBackground = permissionBackground;
    this.permissionBackgroundTop = permissionBackgroundTop;
    this.scrollView = scrollView;
    this.space = space;
    this.tvCompanyAdd = tvCompanyAdd;
    // tvCompanyAddress and tvHomeAddress are stored under the renamed address text fields.
    this.companyAddressText = tvCompanyAddress;
    this.tvCompanyChange = tvCompanyChange;
    this.tvGuideTip = tvGuideTip;
    this.tvHomeAdd = tvHomeAdd;
    this.homeAddressText = tvHomeAddress;
    this.tvHomeChange = tvHomeChange;
    this.tvLocation = tvLocation;
    this.measureAreaText = tvMeasureArea;
    this.tvMeasureAreaTitle = tvMeasureAreaTitle;
    this.measureAreaUnitText = tvMeasureAreaUnit;
    this.measureDistanceText = tvMeasureDistance;
    this.tvMeasureTitle = tvMeasureTitle;
    this.measureUnitText = tvMeasureUnit;
    this.refreshLocationText = tvRefreshLocation;
    this.tvRequestPermission = tvRequestPermission;
    this.tvSearch = tvSearch;
    this.tvSetCompany = tvSetCompany;
    this.tvSetHome = tvSetHome;
    this.tvSetTitle = tvSetTitle;
    // tvTip becomes permissionTipView and vMapView becomes mapView, and the View-typed parameters
    // below keep their names.
    this.permissionTipView = tvTip;
    this.mapView = vMapView;
    this.locateButton = locateButton;
    this.routeModeButton = routeModeButton;
    this.nearbyModeButton = nearbyModeButton;
    this.moreButton = moreButton;
    this.measureModeButton = measureModeButton;
    this.exitRouteButton = exitRouteButton;
    this.exitNearbyButton = exitNearbyButton;
    this.routeTipButton = routeTipButton;
    this.routeLayout = routeLayout;
    this.busSearchButton = busSearchButton;
    this.defaultAddressButton = defaultAddressButton;
    this.exitMeasureButton = exitMeasureButton;
    this.clearMeasureButton = clearMeasureButton;
    this.routeSearchButton = routeSearchButton;
    this.searchButton = searchButton;
    this.routeSearchTab = routeSearchTab;
    this.routeFindTab = routeFindTab;
  }

  /**
   * Returns the same FrameLayout on every call; it is the root that bind received, not a fresh
   * inflation.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout_ attributes have no parent to resolve against. The
   * caller must supply layout params if the view is later added somewhere.
   */
  @NonNull
  public static FragmentRouteNavigation10Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static FragmentRouteNavigation10Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes the inflater return the layout's own root, not the
    // parent. bind needs that root for its cast to FrameLayout. A non-null parent still supplies
    // layout params for the root.
    View root = inflater.inflate(R.layout.fragment_route_navigation10, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation gives the same result as letting the inflater attach,
      // while keeping a handle on the inflated root.
      parent.addView(root);
    }
    // Both overloads funnel here, so the missing-view check in bind applies to inflated layouts as
    // well.
    return bind(root);
  }

  /**
   * rootView must be the layout's root and must be a FrameLayout, or the cast at construction
   * throws ClassCastException. findViewById searches rootView and all its descendants, so ids may
   * sit at any depth.
   */
  @NonNull
  public static FragmentRouteNavigation10Binding bind(@NonNull View rootView) {
    // Looks up every child view; the first one missing ends the lookup with its resource name.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path below, skipping
    // construction. Reaching the end of the block is impossible because it ends in a return.
    missingId: {
      // id is assigned before each lookup, so when a break happens id still holds the id that just
      // failed, and the error path can name it.
      id = R.id.cl_bottom;
      // findViewById infers its return type from the variable. If a view with this id exists but
      // has another type, the assignment throws ClassCastException here rather than taking the
      // missing-id path.
      ShapeConstraintLayout clBottom = rootView.findViewById(id);
      if (clBottom == null) {
        break missingId;
      }

      // The layout must declare the custom MyMapView class at cl_map_container, or the type check
      // on assignment fails.
      id = R.id.cl_map_container;
      MyMapView clMapContainer = rootView.findViewById(id);
      if (clMapContainer == null) {
        break missingId;
      }

      // Ids are checked in a fixed order and only the first missing one is reported. If both
      // cl_search and tv_tip were absent, the message names cl_search because its lookup comes
      // fifth, long before tv_tip.
      id = R.id.cl_measure_area;
      ShapeConstraintLayout clMeasureArea = rootView.findViewById(id);
      if (clMeasureArea == null) {
        break missingId;
      }

      id = R.id.cl_measure_distance;
      ShapeConstraintLayout clMeasureDistance = rootView.findViewById(id);
      if (clMeasureDistance == null) {
        break missingId;
      }

      id = R.id.cl_search;
      ShapeConstraintLayout clSearch = rootView.findViewById(id);
      if (clSearch == null) {
        break missingId;
      }

      id = R.id.cl_set_company;
      ShapeConstraintLayout clSetCompany = rootView.findViewById(id);
      if (clSetCompany == null) {
        break missingId;
      }

      id = R.id.cl_set_home;
      ShapeConstraintLayout clSetHome = rootView.findViewById(id);
      if (clSetHome == null) {
        break missingId;
      }

      id = R.id.fl_request_permission;
      ConstraintLayout flRequestPermission = rootView.findViewById(id);
      if (flRequestPermission == null) {
        break missingId;
      }

      // A Group is a real view in the hierarchy, so findViewById finds it like any other child.
      id = R.id.group_map_type;
      Group groupMapType = rootView.findViewById(id);
      if (groupMapType == null) {
        break missingId;
      }

      id = R.id.iv_area_back;
      ImageView ivAreaBack = rootView.findViewById(id);
      if (ivAreaBack == null) {
        break missingId;
      }

      id = R.id.iv_area_delete;
      ImageView ivAreaDelete = rootView.findViewById(id);
      if (ivAreaDelete == null) {
        break missingId;
      }

      id = R.id.iv_area_revoke;
      ImageView ivAreaRevoke = rootView.findViewById(id);
      if (ivAreaRevoke == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_guide;
      ImageView ivGuide = rootView.findViewById(id);
      if (ivGuide == null) {
        break missingId;
      }

      // The map type lookups run in the order overlook, heart, normal, satellite, show, matching
      // the constructor parameter order.
      id = R.id.iv_map_3d_overlook;
      ImageView ivMap3dOverlook = rootView.findViewById(id);
      if (ivMap3dOverlook == null) {
        break missingId;
      }

      id = R.id.iv_map_heart;
      ImageView ivMapHeart = rootView.findViewById(id);
      if (ivMapHeart == null) {
        break missingId;
      }

      id = R.id.iv_map_normal;
      ImageView ivMapNormal = rootView.findViewById(id);
      if (ivMapNormal == null) {
        break missingId;
      }

      id = R.id.iv_map_satellite;
      ImageView ivMapSatellite = rootView.findViewById(id);
      if (ivMapSatellite == null) {
        break missingId;
      }

      id = R.id.iv_map_type_show;
      ImageView ivMapTypeShow = rootView.findViewById(id);
      if (ivMapTypeShow == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      ShapeImageView ivRefresh = rootView.findViewById(id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.iv_revoke;
      ImageView ivRevoke = rootView.findViewById(id);
      if (ivRevoke == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_set_company;
      ShapeImageView ivSetCompany = rootView.findViewById(id);
      if (ivSetCompany == null) {
        break missingId;
      }

      id = R.id.iv_set_home;
      ShapeImageView ivSetHome = rootView.findViewById(id);
      if (ivSetHome == null) {
        break missingId;
      }

      id = R.id.ll_company_change;
      LinearLayout llCompanyChange = rootView.findViewById(id);
      if (llCompanyChange == null) {
        break missingId;
      }

      id = R.id.ll_home_change;
      LinearLayout llHomeChange = rootView.findViewById(id);
      if (llHomeChange == null) {
        break missingId;
      }

      id = R.id.ll_marker;
      ShapeLinearLayout llMarker = rootView.findViewById(id);
      if (llMarker == null) {
        break missingId;
      }

      id = R.id.ll_marker_back;
      ShapeLinearLayout llMarkerBack = rootView.findViewById(id);
      if (llMarkerBack == null) {
        break missingId;
      }

      id = R.id.ll_measure_area;
      ShapeLinearLayout llMeasureArea = rootView.findViewById(id);
      if (llMeasureArea == null) {
        break missingId;
      }

      id = R.id.ll_measure_area_back;
      ShapeLinearLayout llMeasureAreaBack = rootView.findViewById(id);
      if (llMeasureAreaBack == null) {
        break missingId;
      }

      id = R.id.ll_measure_distance;
      ShapeLinearLayout llMeasureDistance = rootView.findViewById(id);
      if (llMeasureDistance == null) {
        break missingId;
      }

      id = R.id.ll_measure_distance_back;
      ShapeLinearLayout llMeasureDistanceBack = rootView.findViewById(id);
      if (llMeasureDistanceBack == null) {
        break missingId;
      }

      id = R.id.ll_set_address;
      ShapeLinearLayout llSetAddress = rootView.findViewById(id);
      if (llSetAddress == null) {
        break missingId;
      }

      id = R.id.ll_tools;
      ShapeLinearLayout llTools = rootView.findViewById(id);
      if (llTools == null) {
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

      id = R.id.tv_location;
      ShapeTextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_measure_area;
      TextView tvMeasureArea = rootView.findViewById(id);
      if (tvMeasureArea == null) {
        break missingId;
      }

      id = R.id.tv_measure_area_title;
      TextView tvMeasureAreaTitle = rootView.findViewById(id);
      if (tvMeasureAreaTitle == null) {
        break missingId;
      }

      id = R.id.tv_measure_area_unit;
      TextView tvMeasureAreaUnit = rootView.findViewById(id);
      if (tvMeasureAreaUnit == null) {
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

      id = R.id.tv_refresh_location;
      ShapeTextView tvRefreshLocation = rootView.findViewById(id);
      if (tvRefreshLocation == null) {
        break missingId;
      }

      // The target variable is ShapeLinearLayout, so a TextView placed under tv_request_permission
      // would fail the assignment with ClassCastException.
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

      // The map view must be the library's TextureMapView type, not the custom map container
      // above.
      id = R.id.v_map_view;
      TextureMapView vMapView = rootView.findViewById(id);
      if (vMapView == null) {
        break missingId;
      }

      // From here on each target is a plain View, so no type mismatch can occur. Only a missing id
      // can stop these lookups.
      id = R.id.locate_button;
      View locateButton = rootView.findViewById(id);
      if (locateButton == null) {
        break missingId;
      }

      id = R.id.route_mode_button;
      View routeModeButton = rootView.findViewById(id);
      if (routeModeButton == null) {
        break missingId;
      }

      id = R.id.nearby_mode_button;
      View nearbyModeButton = rootView.findViewById(id);
      if (nearbyModeButton == null) {
        break missingId;
      }

      id = R.id.more_button;
      View moreButton = rootView.findViewById(id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.measure_mode_button;
      View measureModeButton = rootView.findViewById(id);
      if (measureModeButton == null) {
        break missingId;
      }

      id = R.id.exit_route_button;
      View exitRouteButton = rootView.findViewById(id);
      if (exitRouteButton == null) {
        break missingId;
      }

      id = R.id.exit_nearby_button;
      View exitNearbyButton = rootView.findViewById(id);
      if (exitNearbyButton == null) {
        break missingId;
      }

      id = R.id.route_tip_button;
      View routeTipButton = rootView.findViewById(id);
      if (routeTipButton == null) {
        break missingId;
      }

      id = R.id.route_layout;
      View routeLayout = rootView.findViewById(id);
      if (routeLayout == null) {
        break missingId;
      }

      id = R.id.bus_search_button;
      View busSearchButton = rootView.findViewById(id);
      if (busSearchButton == null) {
        break missingId;
      }

      id = R.id.default_address_button;
      View defaultAddressButton = rootView.findViewById(id);
      if (defaultAddressButton == null) {
        break missingId;
      }

      id = R.id.exit_measure_button;
      View exitMeasureButton = rootView.findViewById(id);
      if (exitMeasureButton == null) {
        break missingId;
      }

      id = R.id.clear_measure_button;
      View clearMeasureButton = rootView.findViewById(id);
      if (clearMeasureButton == null) {
        break missingId;
      }

      id = R.id.route_search_button;
      View routeSearchButton = rootView.findViewById(id);
      if (routeSearchButton == null) {
        break missingId;
      }

      id = R.id.search_button;
      View searchButton = rootView.findViewById(id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.route_search_tab;
      View routeSearchTab = rootView.findViewById(id);
      if (routeSearchTab == null) {
        break missingId;
      }

      // This is the last lookup, and passing it means every view was found.
      id = R.id.route_find_tab;
      View routeFindTab = rootView.findViewById(id);
      if (routeFindTab == null) {
        break missingId;
      }

      // The cast of rootView is the only unchecked step left. A layout whose root is not a
      // FrameLayout passes every lookup and then fails here.
      return new FragmentRouteNavigation10Binding((FrameLayout) rootView, clBottom, clMapContainer,
          clMeasureArea, clMeasureDistance, clSearch, clSetCompany, clSetHome, flRequestPermission,
          groupMapType, ivAreaBack, ivAreaDelete, ivAreaRevoke, ivBack, ivDelete, ivGuide,
          ivMap3dOverlook, ivMapHeart, ivMapNormal, ivMapSatellite, ivMapTypeShow, ivRefresh,
          ivRevoke, ivSearch, ivSetCompany, ivSetHome, llCompanyChange, llHomeChange, llMarker,
          llMarkerBack, llMeasureArea, llMeasureAreaBack, llMeasureDistance, llMeasureDistanceBack,
          llSetAddress, llTools, permissionBackground, permissionBackgroundTop, scrollView, space,
          tvCompanyAdd, tvCompanyAddress, tvCompanyChange, tvGuideTip, tvHomeAdd, tvHomeAddress,
          tvHomeChange, tvLocation, tvMeasureArea, tvMeasureAreaTitle, tvMeasureAreaUnit,
          tvMeasureDistance, tvMeasureTitle, tvMeasureUnit, tvRefreshLocation, tvRequestPermission,
          tvSearch, tvSetCompany, tvSetHome, tvSetTitle, tvTip, vMapView,
          locateButton,
          routeModeButton,
          nearbyModeButton,
          moreButton,
          measureModeButton,
          exitRouteButton,
          exitNearbyButton,
          routeTipButton,
          routeLayout,
          busSearchButton,
          defaultAddressButton,
          exitMeasureButton,
          clearMeasureButton,
          routeSearchButton,
          searchButton,
          routeSearchTab,
          routeFindTab);
    }
    // id always comes from an R.id constant, so getResourceName resolves it to the
    // package:id/entry form, for example ending in id/iv_guide when that view is the first one
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the decoded prefix followed directly by the resource name, with no separator
    // added here. The NullPointerException reflects that a required view was null.
    throw new NullPointerException(StringDecoder.decode("", "")
                .concat(missingId));
  }
}
