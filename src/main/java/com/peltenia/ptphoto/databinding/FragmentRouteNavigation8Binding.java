/*
 * Gives typed access to the child views of the fragment_route_navigation8 layout, including two
 * measuring panels that each have their own controls and text views. Either inflate overload
 * inflates the layout and passes the root to bind. bind looks up thirty-seven child ids in a fixed
 * order and aborts at the first absent one by throwing a NullPointerException with that id's
 * resource name. Only when every lookup succeeds does the private constructor store the root and
 * all the views, which are never reassigned afterwards.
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
import androidx.constraintlayout.widget.Group;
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
 * Every public field of a constructed instance is non-null, because bind never calls the
 * constructor unless all lookups returned a view. The ViewBinding interface lets generic code
 * reach the root through getRoot.
 */
public final class FragmentRouteNavigation8Binding implements ViewBinding {

  /**
   * Holds the view passed to bind, cast to FrameLayout. It is reachable only through getRoot.
   */
  @NonNull private final FrameLayout rootView;

  /**
   * Found under the id cl_map_container, not under a name matching the field. It is a different
   * view from mapView.
   */
  @NonNull public final MyMapView mapContainer;

  /**
   * Found under the id cl_measure_area. Its value, title and unit texts are measureAreaText,
   * measureAreaTitleText and measureAreaUnitText.
   */
  @NonNull public final ShapeConstraintLayout measureAreaLayout;

  /**
   * Found under the id cl_measure_distance. Its value, title and unit texts are
   * measureDistanceText, measureTitleText and measureUnitText, which do not carry the word
   * distance in every name.
   */
  @NonNull public final ShapeConstraintLayout measureDistanceLayout;

  @NonNull public final ShapeConstraintLayout searchLayout;

  @NonNull public final ConstraintLayout requestPermissionFrame;

  /**
   * This is a ConstraintLayout Group, so a visibility change made on it is applied to each view it
   * references in the layout.
   */
  @NonNull public final Group mapTypeGroup;

  /**
   * The area panel has its own back, delete and revoke images under the iv_area_ ids. These are
   * separate from backImage, deleteImage and revokeImage, which use the unprefixed ids.
   */
  @NonNull public final ImageView areaBackImage;

  @NonNull public final ImageView areaDeleteImage;

  @NonNull public final ImageView areaRevokeImage;

  @NonNull public final ImageView backImage;

  @NonNull public final ImageView deleteImage;

  @NonNull public final ImageView guideImage;

  @NonNull public final ImageView map3dOverlookImage;

  @NonNull public final ImageView mapHeartImage;

  /**
   * Found under the id iv_map_measure_distances. The field name drops the map part of the id.
   */
  @NonNull public final ImageView measureDistancesImage;

  @NonNull public final ImageView mapNormalImage;

  @NonNull public final ImageView mapSatelliteImage;

  @NonNull public final ImageView mapTypeShowImage;

  @NonNull public final ShapeImageView refreshImage;

  @NonNull public final ImageView revokeImage;

  @NonNull public final ImageView searchImage;

  @NonNull public final NestedScrollView scrollView;

  @NonNull public final Space space;

  @NonNull public final ShapeTextView guideTipText;

  @NonNull public final TextView measureAreaText;

  @NonNull public final TextView measureAreaTitleText;

  @NonNull public final TextView measureAreaUnitText;

  @NonNull public final TextView measureDistanceText;

  @NonNull public final TextView measureTitleText;

  @NonNull public final TextView measureUnitText;

  /**
   * Found under the id tv_request_permission even though its type is ShapeLinearLayout. Search the
   * XML by the id.
   */
  @NonNull public final ShapeLinearLayout requestPermissionContainer;

  @NonNull public final TextView searchText;

  @NonNull public final ShapeTextView tipText;

  @NonNull public final ShapeTextView titleText;

  /**
   * The Baidu TextureMapView found under the id v_map_view.
   */
  @NonNull public final TextureMapView mapView;

  /**
   * Declared as plain View, so bind accepts whatever view type the layout has under
   * overlook_layout. Callers must cast it before using any API beyond View.
   */
  @NonNull
  public final View overlookLayout;

  /**
   * Typed as plain View despite its name, so any view under close_tips_image satisfies bind. Using
   * it as an ImageView needs a cast that bind never checks.
   */
  @NonNull
  public final View closeTipsImage;

  /**
   * bind is the only caller. Parameters follow the field order, and the final two are plain View,
   * so adding or reordering a view means changing the field, this signature and the call in bind
   * in step.
   */
  private FragmentRouteNavigation8Binding(@NonNull FrameLayout rootView,
      @NonNull MyMapView mapContainer, @NonNull ShapeConstraintLayout measureAreaLayout,
      @NonNull ShapeConstraintLayout measureDistanceLayout,
      @NonNull ShapeConstraintLayout searchLayout, @NonNull ConstraintLayout requestPermissionFrame,
      @NonNull Group mapTypeGroup, @NonNull ImageView areaBackImage,
      @NonNull ImageView areaDeleteImage, @NonNull ImageView areaRevokeImage,
      @NonNull ImageView backImage, @NonNull ImageView deleteImage,
      @NonNull ImageView guideImage, @NonNull ImageView map3dOverlookImage,
      @NonNull ImageView mapHeartImage, @NonNull ImageView measureDistancesImage,
      @NonNull ImageView mapNormalImage, @NonNull ImageView mapSatelliteImage,
      @NonNull ImageView mapTypeShowImage, @NonNull ShapeImageView refreshImage,
      @NonNull ImageView revokeImage, @NonNull ImageView searchImage,
      @NonNull NestedScrollView scrollView, @NonNull Space space,
      @NonNull ShapeTextView guideTipText, @NonNull TextView measureAreaText,
      @NonNull TextView measureAreaTitleText, @NonNull TextView measureAreaUnitText,
      @NonNull TextView measureDistanceText, @NonNull TextView measureTitleText,
      @NonNull TextView measureUnitText, @NonNull ShapeLinearLayout requestPermissionContainer,
      @NonNull TextView searchText, @NonNull ShapeTextView tipText,
      @NonNull ShapeTextView titleText, @NonNull TextureMapView mapView,
      @NonNull View overlookLayout,
      @NonNull View closeTipsImage) {
    this.rootView = rootView;
    this.mapContainer = mapContainer;
    this.measureAreaLayout = measureAreaLayout;
    this.measureDistanceLayout = measureDistanceLayout;
    this.searchLayout = searchLayout;
    this.requestPermissionFrame = requestPermissionFrame;
    this.mapTypeGroup = mapTypeGroup;
    this.areaBackImage = areaBackImage;
    this.areaDeleteImage = areaDeleteImage;
    this.areaRevokeImage = areaRevokeImage;
    this.backImage = backImage;
    this.deleteImage = deleteImage;
    this.guideImage = guideImage;
    this.map3dOverlookImage = map3dOverlookImage;
    this.mapHeartImage = mapHeartImage;
    this.measureDistancesImage = measureDistancesImage;
    this.mapNormalImage = mapNormalImage;
    this.mapSatelliteImage = mapSatelliteImage;
    this.mapTypeShowImage = mapTypeShowImage;
    this.refreshImage = refreshImage;
    this.revokeImage = revokeImage;
    this.searchImage = searchImage;
    this.scrollView = scrollView;
    this.space = space;
    this.guideTipText = guideTipText;
    this.measureAreaText = measureAreaText;
    this.measureAreaTitleText = measureAreaTitleText;
    this.measureAreaUnitText = measureAreaUnitText;
    this.measureDistanceText = measureDistanceText;
    this.measureTitleText = measureTitleText;
    this.measureUnitText = measureUnitText;
    this.requestPermissionContainer = requestPermissionContainer;
    this.searchText = searchText;
    this.tipText = tipText;
    this.titleText = titleText;
    this.mapView = mapView;
    this.overlookLayout = overlookLayout;
    this.closeTipsImage = closeTipsImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the layout root that bind received, never the parent it may have been added to.
    return rootView;
  }

  @NonNull
  public static FragmentRouteNavigation8Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater ignores the root element's layout_ attributes. Use the
    // three-argument overload when they matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRouteNavigation8Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because LayoutInflater would return the parent if it
    // attached the view. Attaching by hand below keeps the value passed to bind as the layout
    // root.
    View root = inflater.inflate(R.layout.fragment_route_navigation8, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true. A caller requesting attachment must therefore pass
      // a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and all its descendants, so any view inflated from this layout
   * can be bound. rootView must itself be a FrameLayout for the cast in the constructor call to
   * succeed.
   */
  @NonNull
  public static FragmentRouteNavigation8Binding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // The return at the end of this labeled block is its only normal exit. Any break skips it, so
    // execution reaches the throw only after some lookup returned null.
    missingId: {
      // id is reassigned before each lookup so that, at a break, it still names the view that
      // failed. For example, if iv_area_back is absent, the six earlier lookups have passed and id
      // holds R.id.iv_area_back.
      id = R.id.cl_map_container;
      MyMapView mapContainer = rootView.findViewById(id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.cl_measure_area;
      ShapeConstraintLayout measureAreaLayout = rootView.findViewById(id);
      if (measureAreaLayout == null) {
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

      id = R.id.fl_request_permission;
      ConstraintLayout requestPermissionFrame = rootView.findViewById(id);
      if (requestPermissionFrame == null) {
        break missingId;
      }

      id = R.id.group_map_type;
      Group mapTypeGroup = rootView.findViewById(id);
      if (mapTypeGroup == null) {
        break missingId;
      }

      id = R.id.iv_area_back;
      ImageView areaBackImage = rootView.findViewById(id);
      if (areaBackImage == null) {
        break missingId;
      }

      id = R.id.iv_area_delete;
      ImageView areaDeleteImage = rootView.findViewById(id);
      if (areaDeleteImage == null) {
        break missingId;
      }

      id = R.id.iv_area_revoke;
      ImageView areaRevokeImage = rootView.findViewById(id);
      if (areaRevokeImage == null) {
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

      id = R.id.iv_map_measure_distances;
      ImageView measureDistancesImage = rootView.findViewById(id);
      if (measureDistancesImage == null) {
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

      id = R.id.iv_map_type_show;
      ImageView mapTypeShowImage = rootView.findViewById(id);
      if (mapTypeShowImage == null) {
        break missingId;
      }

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

      id = R.id.tv_guide_tip;
      ShapeTextView guideTipText = rootView.findViewById(id);
      if (guideTipText == null) {
        break missingId;
      }

      id = R.id.tv_measure_area;
      TextView measureAreaText = rootView.findViewById(id);
      if (measureAreaText == null) {
        break missingId;
      }

      id = R.id.tv_measure_area_title;
      TextView measureAreaTitleText = rootView.findViewById(id);
      if (measureAreaTitleText == null) {
        break missingId;
      }

      id = R.id.tv_measure_area_unit;
      TextView measureAreaUnitText = rootView.findViewById(id);
      if (measureAreaUnitText == null) {
        break missingId;
      }

      id = R.id.tv_measure_distance;
      TextView measureDistanceText = rootView.findViewById(id);
      if (measureDistanceText == null) {
        break missingId;
      }

      id = R.id.tv_measure_title;
      TextView measureTitleText = rootView.findViewById(id);
      if (measureTitleText == null) {
        break missingId;
      }

      id = R.id.tv_measure_unit;
      TextView measureUnitText = rootView.findViewById(id);
      if (measureUnitText == null) {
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

      id = R.id.tv_title;
      ShapeTextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.v_map_view;
      TextureMapView mapView = rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      // The last two lookups assign to View, so they fail only when the id is absent, never
      // because of a type mismatch. Lookups typed as a subclass are different: a view of another
      // type under their id fails at the assignment with a ClassCastException rather than through
      // this break.
      id = R.id.overlook_layout;
      View overlookLayout = rootView.findViewById(id);
      if (overlookLayout == null) {
        break missingId;
      }

      id = R.id.close_tips_image;
      View closeTipsImage = rootView.findViewById(id);
      if (closeTipsImage == null) {
        break missingId;
      }

      // Throws a ClassCastException if rootView is not a FrameLayout. This happens only after all
      // thirty-seven lookups have succeeded.
      return new FragmentRouteNavigation8Binding((FrameLayout) rootView, mapContainer,
          measureAreaLayout, measureDistanceLayout, searchLayout, requestPermissionFrame,
          mapTypeGroup, areaBackImage, areaDeleteImage, areaRevokeImage, backImage, deleteImage,
          guideImage, map3dOverlookImage, mapHeartImage, measureDistancesImage, mapNormalImage,
          mapSatelliteImage, mapTypeShowImage, refreshImage, revokeImage, searchImage, scrollView,
          space, guideTipText, measureAreaText, measureAreaTitleText, measureAreaUnitText,
          measureDistanceText, measureTitleText, measureUnitText, requestPermissionContainer,
          searchText, tipText, titleText, mapView,
          overlookLayout,
          closeTipsImage);
    }
    // getResourceName gives the full package:type/entry name of the id that failed, which
    // identifies the view in a crash report.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the result of StringDecoder.decode with the resource name appended. The
    // NullPointerException marks a layout that lacks a view this binding requires.
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
