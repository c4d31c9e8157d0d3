/*
 * Wraps a notification content view holding an icon, a text, a title and a button label, each
 * found by id through bind and kept as final fields. bind checks each id in turn and throws on the
 * first absent view. Otherwise it passes all four views to the private constructor.
 */
package com.peltenia.ptphoto.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.xzy.gjcxfwzs.R;
import com.peltenia.ptphoto.StringDecoder;

public final class CustomNormalNotificationContentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvButton;

  private CustomNormalNotificationContentBinding(@NonNull View rootView, @NonNull ImageView ivIcon,
      @NonNull TextView tvText, @NonNull TextView tvTitle, @NonNull TextView tvButton) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvText = tvText;
    this.tvTitle = tvTitle;
    this.tvButton = tvButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomNormalNotificationContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = (ImageView) rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      // The text and title ids come from a different R class than iv_icon and tv_btn. The layout
      // must declare those exact ids for these two lookups to succeed.
      id = com.kwad.sdk.R.id.text;
      TextView tvText = (TextView) rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      id = com.kwad.sdk.R.id.title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_btn;
      TextView tvButton = (TextView) rootView.findViewById(id);
      if (tvButton == null) {
        break missingId;
      }

      // The argument order is ivIcon, tvText, tvTitle, tvButton. tvText and tvTitle share a type,
      // so swapping them would compile and mislabel the views.
      return new CustomNormalNotificationContentBinding(rootView, ivIcon, tvText, tvTitle, tvButton);
    }
    // The failing id's resource name, prefixed by the StringDecoder.decode result, becomes the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
