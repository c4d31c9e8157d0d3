/*
 * Wraps an already inflated left-hand image-and-text content view and resolves its icon, text and
 * title children into typed fields. Callers obtain the root themselves and pass it to bind, which
 * checks the children in order and throws for the first missing one.
 */
package com.peltenia.ptphoto.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.xzy.gjcxfwzs.R;
import com.peltenia.ptphoto.StringDecoder;

public final class CustomImageTextNotificationContentLeftBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  private CustomImageTextNotificationContentLeftBinding(@NonNull View rootView,
      @NonNull ImageView icon, @NonNull TextView text, @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.text = text;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomImageTextNotificationContentLeftBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Setting id before each lookup means a break leaves it naming the child that failed.
      id = R.id.iv_icon;
      ImageView icon = rootView.findViewById(R.id.iv_icon);
      if (icon == null) {
        break missingId;
      }

      // text and title are looked up with the SDK's R ids, while iv_icon comes from the app's R.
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

      return new CustomImageTextNotificationContentLeftBinding(rootView, icon, text, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
