/*
 * Holds direct references to every view of the fragment_route_navigation7 layout, so a screen can
 * reach them through fields instead of repeated findViewById calls. Both inflate overloads end in
 * the three-argument form, which inflates the layout, optionally adds it to a parent, and passes
 * the root to bind. bind looks up each required id in a fixed order and, at the first id that
 * finds nothing, throws a NullPointerException naming that resource. When every lookup succeeds,
 * the results go to the private constructor, which only stores them. The root must be a
 * FrameLayout, because bind casts it to one before construction.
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
 * Every field is final and set once in the constructor, so a binding keeps the views that bind
 * found and never updates them; binding the same root again does new lookups and builds a new
 * instance.
 */
public final class FragmentRouteNavigation7Binding implements ViewBinding {
  /**
   * This is the inflated root, which bind casts to FrameLayout. It is private and is reached only
   * through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found under R.id.cl_bottom. Like every field here it is never null, because bind throws before
   * the constructor runs if any lookup returns null.
   */
  @NonNull
  public final ShapeConstraintLayout clBottom;

  /**
   * Bound from R.id.cl_map_container. The declared type sets the cast applied when the generic
   * result of findViewById is assigned, so a view of another class under that id would make bind
   * throw ClassCastException.
   */
  @NonNull
  public final MyMapView mapContainer;

  /**
   * Found under R.id.cl_map_content, the third lookup in bind.
   */
  @NonNull
  public final ConstraintLayout mapContent;

  @NonNull
  public final ShapeConstraintLayout searchRouteLayout;

  @NonNull
  public final ConstraintLayout tripLayout;

  /**
   * Bound from R.id.et_search_end. bind casts to the declared ShapeTextView, whatever the et_
   * prefix of the id suggests.
   */
  @NonNull
  public final ShapeTextView etSearchEnd;

  /**
   * Bound from R.id.fl_request_permission but typed ConstraintLayout. The lookup casts to this
   * declared type, not to the type the id prefix suggests.
   */
  @NonNull
  public final ConstraintLayout requestPermissionLayout;

  /**
   * A ConstraintLayout Group from R.id.group_map_type. It holds no children of its own and applies
   * its visibility and elevation to the views it references, so changing it can show or hide
   * several views at once.
   */
  @NonNull
  public final Group mapTypeGroup;

  @NonNull
  public final ImageView companyAddIcon;

  @NonNull
  public final ImageView companyChangeIcon;

  /**
   * Found under R.id.iv_end and typed ShapeImageView, unlike most icons here, which are plain
   * ImageView.
   */
  @NonNull
  public final ShapeImageView endIcon;

  @NonNull
  public final ImageView guideIcon;

  @NonNull
  public final ImageView homeAddIcon;

  @NonNull
  public final ImageView homeChangeIcon;

  @NonNull
  public final ImageView map3dEarthIcon;

  @NonNull
  public final ImageView map3dOverlookIcon;

  @NonNull
  public final ImageView mapHeartIcon;

  @NonNull
  public final ImageView mapNormalIcon;

  @NonNull
  public final ImageView mapSatelliteIcon;

  @NonNull
  public final ImageView mapTrackIcon;

  @NonNull
  public final ImageView mapTypeShowIcon;

  @NonNull
  public final ImageView navMapBusIcon;

  /**
   * Found under R.id.iv_refresh and, like endIcon and startIcon, typed ShapeImageView rather than
   * ImageView.
   */
  @NonNull
  public final ShapeImageView refreshIcon;

  @NonNull
  public final ImageView setCompanyIcon;

  @NonNull
  public final ImageView setHomeIcon;

  @NonNull
  public final ImageView setRatioIcon;

  /**
   * Found under R.id.iv_start. It is the last ShapeImageView icon before the trip icons, which are
   * plain ImageView again.
   */
  @NonNull
  public final ShapeImageView startIcon;

  @NonNull
  public final ImageView tripBicycleIcon;

  @NonNull
  public final ImageView tripBusIcon;

  @NonNull
  public final ImageView tripDriveIcon;

  @NonNull
  public final ImageView tripWalkIcon;

  /**
   * Found under R.id.ll_company_change. It has the same LinearLayout type as homeChangeLayout
   * below.
   */
  @NonNull
  public final LinearLayout companyChangeLayout;

  @NonNull
  public final LinearLayout homeChangeLayout;

  /**
   * Found under R.id.permission_background, with permissionBackgroundTop found separately under
   * its own id.
   */
  @NonNull
  public final ShapeView permissionBackground;

  @NonNull
  public final ShapeView permissionBackgroundTop;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Bound from R.id.space. A Space draws nothing and only takes up room in the layout.
   */
  @NonNull
  public final Space spaceView;

  /**
   * Bound from R.id.top_line and typed as plain View, so a view of any class under that id passes
   * the lookup.
   */
  @NonNull
  public final View topLine;

  @NonNull
  public final ShapeTextView companyAddressText;

  @NonNull
  public final ShapeTextView companyChangeText;

  @NonNull
  public final ShapeTextView guideTipText;

  @NonNull
  public final ShapeTextView homeAddressText;

  @NonNull
  public final ShapeTextView homeChangeText;

  @NonNull
  public final ShapeTextView bicycleItemText;

  @NonNull
  public final ShapeTextView busItemText;

  @NonNull
  public final ShapeTextView driveItemText;

  @NonNull
  public final ShapeTextView walkItemText;

  @NonNull
  public final ShapeTextView locationText;

  /**
   * Found under R.id.tv_nav_tip. It is the only text field typed as plain TextView rather than
   * ShapeTextView.
   */
  @NonNull
  public final TextView navTipText;

  @NonNull
  public final ShapeTextView refreshLocationText;

  /**
   * Bound from R.id.tv_request_permission but typed ShapeLinearLayout. The tv_ prefix of the id
   * does not decide the cast; this declared type does.
   */
  @NonNull
  public final ShapeLinearLayout requestPermissionButton;

  @NonNull
  public final ShapeTextView searchLocationText;

  @NonNull
  public final ShapeTextView setCompanyText;

  @NonNull
  public final ShapeTextView setHomeText;

  @NonNull
  public final ShapeTextView setTitleText;

  @NonNull
  public final ShapeTextView tipText;

  /**
   * Found under R.id.v_map_view and held with its declared TextureMapView type. bind does nothing
   * else with it.
   */
  @NonNull
  public final TextureMapView mapView;

  @NonNull
  public final ShapeImageView bottomBackground;

  /**
   * The five search line entries are typed as plain View, so bind accepts a view of any class
   * under search_line_type1_entry through search_line_type4_entry.
   */
  @NonNull
  public final View searchLineType1Entry;

  /**
   * Bound from R.id.search_line_type1_second_entry, an id separate from searchLineType1Entry even
   * though both share the type1 prefix.
   */
  @NonNull
  public final View searchLineType1SecondEntry;

  @NonNull
  public final View searchLineType2Entry;

  @NonNull
  public final View searchLineType3Entry;

  @NonNull
  public final View searchLineType4Entry;

  /**
   * The constructor is private, so bind is the only way to build an instance. Its parameter order
   * must match the argument order in bind's constructor call, because most neighbouring parameters
   * share a type and a swap would still compile.
   */
  private FragmentRouteNavigation7Binding(@NonNull FrameLayout rootView,
      @NonNull ShapeConstraintLayout clBottom, @NonNull MyMapView mapContainer,
      @NonNull ConstraintLayout mapContent, @NonNull ShapeConstraintLayout searchRouteLayout,
      @NonNull ConstraintLayout tripLayout, @NonNull ShapeTextView etSearchEnd,
      @NonNull ConstraintLayout requestPermissionLayout, @NonNull Group mapTypeGroup,
      @NonNull ImageView companyAddIcon, @NonNull ImageView companyChangeIcon,
      @NonNull ShapeImageView endIcon, @NonNull ImageView guideIcon,
      @NonNull ImageView homeAddIcon, @NonNull ImageView homeChangeIcon,
      @NonNull ImageView map3dEarthIcon, @NonNull ImageView map3dOverlookIcon,
      @NonNull ImageView mapHeartIcon, @NonNull ImageView mapNormalIcon,
      @NonNull ImageView mapSatelliteIcon, @NonNull ImageView mapTrackIcon,
      @NonNull ImageView mapTypeShowIcon, @NonNull ImageView navMapBusIcon,
      @NonNull ShapeImageView refreshIcon, @NonNull ImageView setCompanyIcon,
      @NonNull ImageView setHomeIcon, @NonNull ImageView setRatioIcon,
      @NonNull ShapeImageView startIcon, @NonNull ImageView tripBicycleIcon,
      @NonNull ImageView tripBusIcon, @NonNull ImageView tripDriveIcon,
      @NonNull ImageView tripWalkIcon, @NonNull LinearLayout companyChangeLayout,
      @NonNull LinearLayout homeChangeLayout, @NonNull ShapeView permissionBackground,
      @NonNull ShapeView permissionBackgroundTop, @NonNull NestedScrollView scrollView,
      @NonNull Space spaceView, @NonNull View topLine, @NonNull ShapeTextView companyAddressText,
      @NonNull ShapeTextView companyChangeText, @NonNull ShapeTextView guideTipText,
      @NonNull ShapeTextView homeAddressText, @NonNull ShapeTextView homeChangeText,
      @NonNull ShapeTextView bicycleItemText, @NonNull ShapeTextView busItemText,
      @NonNull ShapeTextView driveItemText, @NonNull ShapeTextView walkItemText,
      @NonNull ShapeTextView locationText, @NonNull TextView navTipText,
      @NonNull ShapeTextView refreshLocationText, @NonNull ShapeLinearLayout requestPermissionButton,
      @NonNull ShapeTextView searchLocationText, @NonNull ShapeTextView setCompanyText,
      @NonNull ShapeTextView setHomeText, @NonNull ShapeTextView setTitleText,
      @NonNull ShapeTextView tipText, @NonNull TextureMapView mapView,
      @NonNull ShapeImageView bottomBackground,
      @NonNull View searchLineType1Entry,
      @NonNull View searchLineType1SecondEntry,
      @NonNull View searchLineType2Entry,
      @NonNull View searchLineType3Entry,
      @NonNull View searchLineType4Entry) {
    // The constructor only assigns fields and does not touch or configure any view, so listeners,
    // text and visibility are left entirely to the caller.
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.mapContainer = mapContainer;
    this.mapContent = mapContent;
    this.searchRouteLayout = searchRouteLayout;
    this.tripLayout = tripLayout;
    this.etSearchEnd = etSearchEnd;
    this.requestPermissionLayout = requestPermissionLayout;
    this.mapTypeGroup = mapTypeGroup;
    this.companyAddIcon = companyAddIcon;
    this.companyChangeIcon = companyChangeIcon;
    this.endIcon = endIcon;
    this.guideIcon = guideIcon;
    this.homeAddIcon = homeAddIcon;
    this.homeChangeIcon = homeChangeIcon;
    this.map3dEarthIcon = map3dEarthIcon;
    this.map3dOverlookIcon = map3dOverlookIcon;
    this.mapHeartIcon = mapHeartIcon;
    this.mapNormalIcon = mapNormalIcon;
    this.mapSatelliteIcon = mapSatelliteIcon;
    this.mapTrackIcon = mapTrackIcon;
    this.mapTypeShowIcon = mapTypeShowIcon;
    this.navMapBusIcon = navMapBusIcon;
    this.refreshIcon = refreshIcon;
    this.setCompanyIcon = setCompanyIcon;
    this.setHomeIcon = setHomeIcon;
    this.setRatioIcon = setRatioIcon;
    this.startIcon = startIcon;
    this.tripBicycleIcon = tripBicycleIcon;
    this.tripBusIcon = tripBusIcon;
    this.tripDriveIcon = tripDriveIcon;
    this.tripWalkIcon = tripWalkIcon;
    this.companyChangeLayout = companyChangeLayout;
    this.homeChangeLayout = homeChangeLayout;
    this.permissionBackground = permissionBackground;
    this.permissionBackgroundTop = permissionBackgroundTop;
    this.scrollView = scrollView;
    this.spaceView = spaceView;
    this.topLine = topLine;
    this.companyAddressText = companyAddressText;
    this.companyChangeText = companyChangeText;
    this.guideTipText = guideTipText;
    this.homeAddressText = homeAddressText;
    this.homeChangeText = homeChangeText;
    this.bicycleItemText = bicycleItemText;
    this.busItemText = busItemText;
    this.driveItemText = driveItemText;
    this.walkItemText = walkItemText;
    this.locationText = locationText;
    this.navTipText = navTipText;
    this.refreshLocationText = refreshLocationText;
    this.requestPermissionButton = requestPermissionButton;
    this.searchLocationText = searchLocationText;
    this.setCompanyText = setCompanyText;
    this.setHomeText = setHomeText;
    this.setTitleText = setTitleText;
    this.tipText = tipText;
    this.mapView = mapView;
    this.bottomBackground = bottomBackground;
    this.searchLineType1Entry = searchLineType1Entry;
    this.searchLineType1SecondEntry = searchLineType1SecondEntry;
    this.searchLineType2Entry = searchLineType2Entry;
    this.searchLineType3Entry = searchLineType3Entry;
    this.searchLineType4Entry = searchLineType4Entry;
  }

  /**
   * Meets the ViewBinding contract by returning the root narrowed to FrameLayout. Callers that
   * need the root as a content view or fragment view use this method.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout without a parent, for cases where the caller attaches the root itself.
   */
  @NonNull
  public static FragmentRouteNavigation7Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater ignores the layout_* attributes on the root element of
    // the XML, because no parent exists to build LayoutParams from.
    return inflate(inflater, null, false);
  }

  /**
   * The precondition is that parent must be non-null whenever attachToParent is true. If parent is
   * null, the inflated root is not attached and keeps no generated LayoutParams.
   */
  @NonNull
  public static FragmentRouteNavigation7Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater create LayoutParams from the
    // parent without adding the view yet, so the attach step below stays under this method's
    // control.
    View root = inflater.inflate(R.layout.fragment_route_navigation7, parent, false);
    // If attachToParent is true with a null parent, this call throws NullPointerException before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so the same lookups and exceptions apply whichever way the
    // root was inflated.
    return bind(root);
  }

  /**
   * Resolves every required id under rootView and returns a fully populated binding. It throws
   * NullPointerException if any id is absent, and ClassCastException if a found view, or the root,
   * does not match its declared type.
   */
  @NonNull
  public static FragmentRouteNavigation7Binding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the id of
    // the lookup that failed.
    int id;
    // Each break leaves this block at once, skipping every later lookup and the constructor call,
    // and falls through to the exception code below.
    missingId: {
      // findViewById searches rootView itself and all of its descendants, so a matching id
      // anywhere in the tree satisfies the lookup.
      id = R.id.cl_bottom;
      ShapeConstraintLayout clBottom = rootView.findViewById(id);
      if (clBottom == null) {
        break missingId;
      }

      // Worked example: if the layout has cl_bottom and cl_map_container but no cl_map_content,
      // two lookups succeed, the third breaks with id equal to R.id.cl_map_content, and only that
      // name is reported.
      id = R.id.cl_map_container;
      MyMapView mapContainer = rootView.findViewById(id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.cl_map_content;
      ConstraintLayout mapContent = rootView.findViewById(id);
      if (mapContent == null) {
        break missingId;
      }

      id = R.id.cl_search_route;
      ShapeConstraintLayout searchRouteLayout = rootView.findViewById(id);
      if (searchRouteLayout == null) {
        break missingId;
      }

      id = R.id.cl_trip;
      ConstraintLayout tripLayout = rootView.findViewById(id);
      if (tripLayout == null) {
        break missingId;
      }

      id = R.id.et_search_end;
      ShapeTextView etSearchEnd = rootView.findViewById(id);
      if (etSearchEnd == null) {
        break missingId;
      }

      // The id names a frame-style view, but the assignment target is ConstraintLayout. The cast
      // follows the target type, so the view in the layout must be a ConstraintLayout or a
      // subclass of it.
      id = R.id.fl_request_permission;
      ConstraintLayout requestPermissionLayout = rootView.findViewById(id);
      if (requestPermissionLayout == null) {
        break missingId;
      }

      id = R.id.group_map_type;
      Group mapTypeGroup = rootView.findViewById(id);
      if (mapTypeGroup == null) {
        break missingId;
      }

      id = R.id.iv_company_add;
      ImageView companyAddIcon = rootView.findViewById(id);
      if (companyAddIcon == null) {
        break missingId;
      }

      id = R.id.iv_company_change;
      ImageView companyChangeIcon = rootView.findViewById(id);
      if (companyChangeIcon == null) {
        break missingId;
      }

      id = R.id.iv_end;
      ShapeImageView endIcon = rootView.findViewById(id);
      if (endIcon == null) {
        break missingId;
      }

      id = R.id.iv_guide;
      ImageView guideIcon = rootView.findViewById(id);
      if (guideIcon == null) {
        break missingId;
      }

      id = R.id.iv_home_add;
      ImageView homeAddIcon = rootView.findViewById(id);
      if (homeAddIcon == null) {
        break missingId;
      }

      id = R.id.iv_home_change;
      ImageView homeChangeIcon = rootView.findViewById(id);
      if (homeChangeIcon == null) {
        break missingId;
      }

      id = R.id.iv_map_3d_earth;
      ImageView map3dEarthIcon = rootView.findViewById(id);
      if (map3dEarthIcon == null) {
        break missingId;
      }

      id = R.id.iv_map_3d_overlook;
      ImageView map3dOverlookIcon = rootView.findViewById(id);
      if (map3dOverlookIcon == null) {
        break missingId;
      }

      id = R.id.iv_map_heart;
      ImageView mapHeartIcon = rootView.findViewById(id);
      if (mapHeartIcon == null) {
        break missingId;
      }

      id = R.id.iv_map_normal;
      ImageView mapNormalIcon = rootView.findViewById(id);
      if (mapNormalIcon == null) {
        break missingId;
      }

      id = R.id.iv_map_satellite;
      ImageView mapSatelliteIcon = rootView.findViewById(id);
      if (mapSatelliteIcon == null) {
        break missingId;
      }

      id = R.id.iv_map_track;
      ImageView mapTrackIcon = rootView.findViewById(id);
      if (mapTrackIcon == null) {
        break missingId;
      }

      id = R.id.iv_map_type_show;
      ImageView mapTypeShowIcon = rootView.findViewById(id);
      if (mapTypeShowIcon == null) {
        break missingId;
      }

      id = R.id.iv_nav_map_bus;
      ImageView navMapBusIcon = rootView.findViewById(id);
      if (navMapBusIcon == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      ShapeImageView refreshIcon = rootView.findViewById(id);
      if (refreshIcon == null) {
        break missingId;
      }

      id = R.id.iv_set_company;
      ImageView setCompanyIcon = rootView.findViewById(id);
      if (setCompanyIcon == null) {
        break missingId;
      }

      id = R.id.iv_set_home;
      ImageView setHomeIcon = rootView.findViewById(id);
      if (setHomeIcon == null) {
        break missingId;
      }

      id = R.id.iv_set_ratio;
      ImageView setRatioIcon = rootView.findViewById(id);
      if (setRatioIcon == null) {
        break missingId;
      }

      id = R.id.iv_start;
      ShapeImageView startIcon = rootView.findViewById(id);
      if (startIcon == null) {
        break missingId;
      }

      id = R.id.iv_trip_bicycle;
      ImageView tripBicycleIcon = rootView.findViewById(id);
      if (tripBicycleIcon == null) {
        break missingId;
      }

      id = R.id.iv_trip_bus;
      ImageView tripBusIcon = rootView.findViewById(id);
      if (tripBusIcon == null) {
        break missingId;
      }

      id = R.id.iv_trip_drive;
      ImageView tripDriveIcon = rootView.findViewById(id);
      if (tripDriveIcon == null) {
        break missingId;
      }

      id = R.id.iv_trip_walk;
      ImageView tripWalkIcon = rootView.findViewById(id);
      if (tripWalkIcon == null) {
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

      // Only views of class Space or a subclass pass this lookup; any other class under R.id.space
      // throws ClassCastException here.
      id = R.id.space;
      Space spaceView = rootView.findViewById(id);
      if (spaceView == null) {
        break missingId;
      }

      id = R.id.top_line;
      View topLine = rootView.findViewById(id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.tv_company_address;
      ShapeTextView companyAddressText = rootView.findViewById(id);
      if (companyAddressText == null) {
        break missingId;
      }

      id = R.id.tv_company_change;
      ShapeTextView companyChangeText = rootView.findViewById(id);
      if (companyChangeText == null) {
        break missingId;
      }

      id = R.id.tv_guide_tip;
      ShapeTextView guideTipText = rootView.findViewById(id);
      if (guideTipText == null) {
        break missingId;
      }

      id = R.id.tv_home_address;
      ShapeTextView homeAddressText = rootView.findViewById(id);
      if (homeAddressText == null) {
        break missingId;
      }

      id = R.id.tv_home_change;
      ShapeTextView homeChangeText = rootView.findViewById(id);
      if (homeChangeText == null) {
        break missingId;
      }

      id = R.id.tv_item_bicycle;
      ShapeTextView bicycleItemText = rootView.findViewById(id);
      if (bicycleItemText == null) {
        break missingId;
      }

      id = R.id.tv_item_bus;
      ShapeTextView busItemText = rootView.findViewById(id);
      if (busItemText == null) {
        break missingId;
      }

      id = R.id.tv_item_drive;
      ShapeTextView driveItemText = rootView.findViewById(id);
      if (driveItemText == null) {
        break missingId;
      }

      id = R.id.tv_item_walk;
      ShapeTextView walkItemText = rootView.findViewById(id);
      if (walkItemText == null) {
        break missingId;
      }

      id = R.id.tv_location;
      ShapeTextView locationText = rootView.findViewById(id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.tv_nav_tip;
      TextView navTipText = rootView.findViewById(id);
      if (navTipText == null) {
        break missingId;
      }

      id = R.id.tv_refresh_location;
      ShapeTextView refreshLocationText = rootView.findViewById(id);
      if (refreshLocationText == null) {
        break missingId;
      }

      // The assignment casts this lookup to ShapeLinearLayout, so the view under
      // R.id.tv_request_permission must be that layout type.
      id = R.id.tv_request_permission;
      ShapeLinearLayout requestPermissionButton = rootView.findViewById(id);
      if (requestPermissionButton == null) {
        break missingId;
      }

      id = R.id.tv_search_location;
      ShapeTextView searchLocationText = rootView.findViewById(id);
      if (searchLocationText == null) {
        break missingId;
      }

      id = R.id.tv_set_company;
      ShapeTextView setCompanyText = rootView.findViewById(id);
      if (setCompanyText == null) {
        break missingId;
      }

      id = R.id.tv_set_home;
      ShapeTextView setHomeText = rootView.findViewById(id);
      if (setHomeText == null) {
        break missingId;
      }

      id = R.id.tv_set_title;
      ShapeTextView setTitleText = rootView.findViewById(id);
      if (setTitleText == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      ShapeTextView tipText = rootView.findViewById(id);
      if (tipText == null) {
        break missingId;
      }

      // The map view is looked up like every other view. A null result ends binding just as a
      // missing text or icon does.
      id = R.id.v_map_view;
      TextureMapView mapView = rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.view_bottom_bg;
      ShapeImageView bottomBackground = rootView.findViewById(id);
      if (bottomBackground == null) {
        break missingId;
      }

      // These last five lookups assign to plain View, so they can fail only by being absent, never
      // by having the wrong class.
      id = R.id.search_line_type1_entry;
      View searchLineType1Entry = rootView.findViewById(id);
      if (searchLineType1Entry == null) {
        break missingId;
      }

      id = R.id.search_line_type1_second_entry;
      View searchLineType1SecondEntry = rootView.findViewById(id);
      if (searchLineType1SecondEntry == null) {
        break missingId;
      }

      id = R.id.search_line_type2_entry;
      View searchLineType2Entry = rootView.findViewById(id);
      if (searchLineType2Entry == null) {
        break missingId;
      }

      id = R.id.search_line_type3_entry;
      View searchLineType3Entry = rootView.findViewById(id);
      if (searchLineType3Entry == null) {
        break missingId;
      }

      id = R.id.search_line_type4_entry;
      View searchLineType4Entry = rootView.findViewById(id);
      if (searchLineType4Entry == null) {
        break missingId;
      }

      // The cast to FrameLayout happens only after all lookups succeed, so a wrong root type
      // surfaces as ClassCastException and not as the missing-id exception.
      return new FragmentRouteNavigation7Binding((FrameLayout) rootView, clBottom, mapContainer,
          mapContent, searchRouteLayout, tripLayout, etSearchEnd, requestPermissionLayout,
          mapTypeGroup, companyAddIcon, companyChangeIcon, endIcon, guideIcon, homeAddIcon,
          homeChangeIcon, map3dEarthIcon, map3dOverlookIcon, mapHeartIcon, mapNormalIcon,
          mapSatelliteIcon, mapTrackIcon, mapTypeShowIcon, navMapBusIcon, refreshIcon,
          setCompanyIcon, setHomeIcon, setRatioIcon, startIcon, tripBicycleIcon, tripBusIcon,
          tripDriveIcon, tripWalkIcon, companyChangeLayout, homeChangeLayout, permissionBackground,
          permissionBackgroundTop, scrollView, spaceView, topLine, companyAddressText,
          companyChangeText, guideTipText, homeAddressText, homeChangeText, bicycleItemText,
          busItemText, driveItemText, walkItemText, locationText, navTipText, refreshLocationText,
          requestPermissionButton, searchLocationText, setCompanyText, setHomeText, setTitleText,
          tipText, mapView, bottomBackground,
          searchLineType1Entry,
          searchLineType1SecondEntry,
          searchLineType2Entry,
          searchLineType3Entry,
          searchLineType4Entry);
    }
    // getResourceName returns the fully qualified name, in the form package:id/entry, of the id
    // left by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    // The decoded prefix is joined to the resource name and thrown as a NullPointerException.
    // Because the lookup order is fixed, when several ids are missing only the first one in that
    // order appears in the message.
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
