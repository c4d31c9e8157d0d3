/*
 * Inflates the right-hand image-and-text notification layout, or wraps a given root, and exposes
 * container, notificationLayout and notificationLayoutWrapper as typed fields. Unlike the
 * left-hand layout, it binds a notificationLayoutWrapper view in place of content. Both inflate
 * paths end in bind, which checks the three children in order, needs a FrameLayout root and throws
 * for the first missing child.
 */
package com.peltenia.ptphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.xzy.gjcxfwzs.R;
import com.peltenia.ptphoto.StringDecoder;

public final class CustomImageTextNotificationLayoutRightBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayout notificationLayout;

  @NonNull
  public final LinearLayout notificationLayoutWrapper;

  private CustomImageTextNotificationLayoutRightBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull LinearLayout notificationLayout,
      @NonNull LinearLayout notificationLayoutWrapper) {
    this.rootView = rootView;
    this.container = container;
    this.notificationLayout = notificationLayout;
    this.notificationLayoutWrapper = notificationLayoutWrapper;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomImageTextNotificationLayoutRightBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomImageTextNotificationLayoutRightBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so inflate returns the new root itself for bind. addView attaches
    // it only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_image_text_notification_layout_right, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomImageTextNotificationLayoutRightBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = rootView.findViewById(R.id.container);
      if (container == null) {
        break missingId;
      }

      id = R.id.notification_layout;
      LinearLayout notificationLayout = rootView.findViewById(R.id.notification_layout);
      if (notificationLayout == null) {
        break missingId;
      }

      // The wrapper is the last lookup, so it is reported only when container and
      // notificationLayout were both found.
      id = R.id.notification_layout_wrapper;
      LinearLayout notificationLayoutWrapper = rootView.findViewById(R.id.notification_layout_wrapper);
      if (notificationLayoutWrapper == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the layout root is a FrameLayout.
      return new CustomImageTextNotificationLayoutRightBinding((FrameLayout) rootView, container,
          notificationLayout, notificationLayoutWrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
