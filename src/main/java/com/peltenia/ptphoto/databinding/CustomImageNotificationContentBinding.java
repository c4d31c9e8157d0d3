/*
 * Wraps an already inflated view and resolves its single icon image into a typed field; the caller
 * passes the root to bind, which throws if the icon is absent.
 */
package com.peltenia.ptphoto.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.xzy.gjcxfwzs.R;
import com.peltenia.ptphoto.StringDecoder;

public final class CustomImageNotificationContentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView icon;

  private CustomImageNotificationContentBinding(@NonNull View rootView, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.icon = icon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomImageNotificationContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Here id is assigned only inside the failure branch, which is the one path that leaves the
      // labelled block, so it is always set before the resource name lookup.
      ImageView icon = rootView.findViewById(R.id.iv_icon);
      if (icon == null) {
        id = R.id.iv_icon;
        break missingId;
      }
      return new CustomImageNotificationContentBinding(rootView, icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
