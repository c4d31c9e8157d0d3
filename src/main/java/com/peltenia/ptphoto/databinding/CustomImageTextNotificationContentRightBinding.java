/*
 * Inflates the right-hand image-and-text content layout, or wraps a given root, and exposes its
 * icon, notificationLayout, text and title views as typed fields. Unlike the left-hand content
 * binding, this one can inflate its own layout and requires a FrameLayout root. All paths end in
 * bind, which resolves the four children in order and throws for the first one missing.
 */
package com.peltenia.ptphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.xzy.gjcxfwzs.R;
import com.peltenia.ptphoto.StringDecoder;

public final class CustomImageTextNotificationContentRightBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout notificationLayout;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  private CustomImageTextNotificationContentRightBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView icon, @NonNull LinearLayout notificationLayout, @NonNull TextView text,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.notificationLayout = notificationLayout;
    this.text = text;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomImageTextNotificationContentRightBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomImageTextNotificationContentRightBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return the new root rather than the parent, so bind
    // gets the right view. Attachment then happens through addView only when requested, and a
    // non-null parent is required.
    View root = inflater.inflate(R.layout.custom_image_text_notification_content_right, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomImageTextNotificationContentRightBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView icon = rootView.findViewById(R.id.iv_icon);
      if (icon == null) {
        break missingId;
      }

      id = R.id.notification_layout;
      LinearLayout notificationLayout = rootView.findViewById(R.id.notification_layout);
      if (notificationLayout == null) {
        break missingId;
      }

      // The last two lookups use the SDK's R ids; the first two use the app's.
      id = com.kwad.sdk.R.id.text;
      TextView text = rootView.findViewById(com.kwad.sdk.R.id.text);
      if (text == null) {
        break missingId;
      }

      id = com.kwad.sdk.R.id.title;
      TextView title = rootView.findViewById(com.kwad.sdk.R.id.title);
      if (title == null) {
        break missingId;
      }

      // A root of any type other than FrameLayout throws ClassCastException here.
      return new CustomImageTextNotificationContentRightBinding((FrameLayout) rootView, icon,
          notificationLayout, text, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
