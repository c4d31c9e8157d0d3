/*
 * Gives typed access to the child views of the fragment_route_navigation6 layout, so callers do
 * not have to repeat findViewById lookups. Either inflate overload inflates that layout and passes
 * the resulting root to bind. bind looks up twenty-two child ids in a fixed order and stops at the
 * first one it cannot find. If every lookup succeeds, the private constructor stores the root and
 * each view in a final field. If one fails, bind throws a NullPointerException that carries the
 * resource name of the missing id.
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
 * Because bind only constructs an instance after every lookup has returned a view, each public
 * field of an existing instance is non-null. Implementing ViewBinding lets generic code reach the
 * root through getRoot without knowing the layout.
 */
public final class FragmentRouteNavigation6Binding implements ViewBinding {

  /**
   * Kept private and exposed only through getRoot. It is the same view object handed to bind, cast
   * to FrameLayout.
   */
  @NonNull private final FrameLayout rootView;

  /**
   * Found under the id cl_map_container. The field name does not match the id, so search the
   * layout XML by the id. This view is distinct from mapView.
   */
  @NonNull public final MyMapView mapContainer;

  @NonNull public final ShapeConstraintLayout searchLayout;

  @NonNull public final ConstraintLayout requestPermissionFrame;

  /**
   * This is a ConstraintLayout Group, so a visibility change made on it also applies to every view
   * it references in the layout.
   */
  @NonNull public final Group mapTypeGroup;

  @NonNull public final ImageView guideImage;

  @NonNull public final ImageView map3dEarthImage;

  @NonNull public final ImageView map3dOverlookImage;

  @NonNull public final ImageView mapHeartImage;

  @NonNull public final ImageView mapMarkerImage;

  @NonNull public final ImageView mapNormalImage;

  @NonNull public final ImageView mapSatelliteImage;

  @NonNull public final ImageView mapTrackImage;

  @NonNull public final ShapeImageView refreshImage;

  @NonNull public final ImageView searchImage;

  @NonNull public final NestedScrollView scrollView;

  @NonNull public final Space space;

  @NonNull public final ShapeTextView guideTipText;

  @NonNull public final ShapeTextView mapTypeShowText;

  /**
   * Found under the id tv_request_permission even though its type is ShapeLinearLayout. Look it up
   * by that id when editing the XML.
   */
  @NonNull public final ShapeLinearLayout requestPermissionContainer;

  @NonNull public final TextView searchText;

  @NonNull public final ShapeTextView tipText;

  /**
   * The Baidu TextureMapView found under the id v_map_view. It is a separate view from
   * mapContainer.
   */
  @NonNull public final TextureMapView mapView;

  /**
   * Only bind calls this constructor, after all lookups have succeeded. Its parameters follow the
   * field order, so adding a view means updating the field, this signature and the call in bind
   * together.
   */
  private FragmentRouteNavigation6Binding(@NonNull FrameLayout rootView,
      @NonNull MyMapView mapContainer, @NonNull ShapeConstraintLayout searchLayout,
      @NonNull ConstraintLayout requestPermissionFrame, @NonNull Group mapTypeGroup,
      @NonNull ImageView guideImage, @NonNull ImageView map3dEarthImage,
      @NonNull ImageView map3dOverlookImage, @NonNull ImageView mapHeartImage,
      @NonNull ImageView mapMarkerImage, @NonNull ImageView mapNormalImage,
      @NonNull ImageView mapSatelliteImage, @NonNull ImageView mapTrackImage,
      @NonNull ShapeImageView refreshImage, @NonNull ImageView searchImage,
      @NonNull NestedScrollView scrollView, @NonNull Space space,
      @NonNull ShapeTextView guideTipText, @NonNull ShapeTextView mapTypeShowText,
      @NonNull ShapeLinearLayout requestPermissionContainer, @NonNull TextView searchText,
      @NonNull ShapeTextView tipText, @NonNull TextureMapView mapView) {
    this.rootView = rootView;
    this.mapContainer = mapContainer;
    this.searchLayout = searchLayout;
    this.requestPermissionFrame = requestPermissionFrame;
    this.mapTypeGroup = mapTypeGroup;
    this.guideImage = guideImage;
    this.map3dEarthImage = map3dEarthImage;
    this.map3dOverlookImage = map3dOverlookImage;
    this.mapHeartImage = mapHeartImage;
    this.mapMarkerImage = mapMarkerImage;
    this.mapNormalImage = mapNormalImage;
    this.mapSatelliteImage = mapSatelliteImage;
    this.mapTrackImage = mapTrackImage;
    this.refreshImage = refreshImage;
    this.searchImage = searchImage;
    this.scrollView = scrollView;
    this.space = space;
    this.guideTipText = guideTipText;
    this.mapTypeShowText = mapTypeShowText;
    this.requestPermissionContainer = requestPermissionContainer;
    this.searchText = searchText;
    this.tipText = tipText;
    this.mapView = mapView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the exact view passed to bind, which is the inflated layout root and not any parent
    // it was added to.
    return rootView;
  }

  @NonNull
  public static FragmentRouteNavigation6Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater does not apply the root element's layout_ attributes.
    // Callers that need them should use the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRouteNavigation6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes attachToRoot as false and attaches the view by hand below. This
    // ensures the returned view is the layout root, because LayoutInflater would return the parent
    // if asked to attach. bind needs that root.
    View root = inflater.inflate(R.layout.fragment_route_navigation6, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so a caller asking to attach must supply a
      // non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a view that was inflated elsewhere from this layout. findViewById searches
   * rootView and all of its descendants. rootView itself must be a FrameLayout, because the
   * constructor call casts it to one.
   */
  @NonNull
  public static FragmentRouteNavigation6Binding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // The labeled block has one normal exit, the return at its end. Every break skips that return,
    // so reaching the code after the block means a lookup returned null.
    missingId: {
      // Worked case: if cl_map_container is found but cl_search is not, then id holds
      // R.id.cl_search when the break runs. The exception then names cl_search and no later id.
      id = R.id.cl_map_container;
      MyMapView mapContainer = rootView.findViewById(id);
      if (mapContainer == null) {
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

      id = R.id.iv_refresh;
      ShapeImageView refreshImage = rootView.findViewById(id);
      if (refreshImage == null) {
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

      id = R.id.tv_map_type_show;
      ShapeTextView mapTypeShowText = rootView.findViewById(id);
      if (mapTypeShowText == null) {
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

      // Any rootView that is not a FrameLayout throws a ClassCastException here. This happens only
      // after all twenty-two views have been found.
      return new FragmentRouteNavigation6Binding((FrameLayout) rootView, mapContainer, searchLayout,
          requestPermissionFrame, mapTypeGroup, guideImage, map3dEarthImage, map3dOverlookImage,
          mapHeartImage, mapMarkerImage, mapNormalImage, mapSatelliteImage, mapTrackImage,
          refreshImage, searchImage, scrollView, space, guideTipText, mapTypeShowText,
          requestPermissionContainer, searchText, tipText, mapView);
    }
    // getResources().getResourceName returns the full name in package:type/entry form, which makes
    // the absent id readable in a crash report.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the result of StringDecoder.decode followed by the resource name. The
    // exception type signals that the layout lacks a view this binding requires.
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
