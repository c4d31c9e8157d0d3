/*
 * Binds an existing view tree that holds an icon ImageView and three TextViews; there is no
 * inflate method, so the caller must supply the root. bind looks up the four ids in order and
 * builds the binding only when all are present. Otherwise it throws NullPointerException with the
 * missing resource name.
 */
package com.peltenia.ptphoto.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.xzy.gjcxfwzs.R;
import com.peltenia.ptphoto.StringDecoder;

public final class CustomIconTextNotificationContentLeftBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvSingle;

  private CustomIconTextNotificationContentLeftBinding(@NonNull View rootView,
      @NonNull ImageView ivIcon, @NonNull TextView text, @NonNull TextView title,
      @NonNull TextView tvSingle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.text = text;
    this.title = title;
    this.tvSingle = tvSingle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomIconTextNotificationContentLeftBinding bind(@NonNull View rootView) {
    // Finds each child view in turn; the first missing id is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      // The text and title ids come from another package's R class, unlike the iv_icon and
      // tv_single ids, which come from the app's own R class.
      id = com.kwad.sdk.R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = com.kwad.sdk.R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_single;
      TextView tvSingle = rootView.findViewById(id);
      if (tvSingle == null) {
        break missingId;
      }

      return new CustomIconTextNotificationContentLeftBinding(rootView, ivIcon, text, title,
          tvSingle);
    }
    // id is the lookup that failed. If title is missing, for example, iv_icon and text were found
    // and the message names title's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "")
            .concat(missingId));
  }
}
