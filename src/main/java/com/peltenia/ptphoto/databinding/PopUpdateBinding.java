/*
 * Binds the update popup layout, rooted in a ConstraintLayout, to two ImageViews and five
 * TextViews. The inflate overloads load the layout resource and delegate to bind. bind resolves
 * every child by id, and the result is generic, so each assignment also checks the view's type. A
 * binding is returned only when all seven views are found. Otherwise bind throws
 * NullPointerException carrying the first missing id's resource name.
 */
package com.peltenia.ptphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.xzy.gjcxfwzs.R;
import com.peltenia.ptphoto.StringDecoder;

public final class PopUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from the id cancel_tv but typed ImageView, so the layout must give that id to an
   * ImageView or bind fails with ClassCastException.
   */
  @NonNull
  public final ImageView cancelIcon;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView tipsText;

  @NonNull
  public final TextView updateInfoText;

  @NonNull
  public final ImageView updateImage;

  @NonNull
  public final TextView versionText;

  @NonNull
  public final TextView waitText;

  /**
   * Private; reachable only from bind once every reference is known non-null.
   */
  private PopUpdateBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cancelIcon,
      @NonNull TextView confirmText, @NonNull TextView tipsText, @NonNull TextView updateInfoText,
      @NonNull ImageView updateImage, @NonNull TextView versionText, @NonNull TextView waitText) {
    this.rootView = rootView;
    this.cancelIcon = cancelIcon;
    this.confirmText = confirmText;
    this.tipsText = tipsText;
    this.updateInfoText = updateInfoText;
    this.updateImage = updateImage;
    this.versionText = versionText;
    this.waitText = waitText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; with attachToParent true it must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.pop_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopUpdateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // Lookups run in this order: cancel, confirm, tips, update info, update image, version, wait.
    // If both tips_tv and wait_tv were missing, the reported id would be tips_tv.
    missingId: {
      id = R.id.cancel_tv;
      ImageView cancelIcon = rootView.findViewById(id);
      if (cancelIcon == null) {
        break missingId;
      }

      id = R.id.confirm_tv;
      TextView confirmText = rootView.findViewById(id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.tips_tv;
      TextView tipsText = rootView.findViewById(id);
      if (tipsText == null) {
        break missingId;
      }

      id = R.id.update_info_tv;
      TextView updateInfoText = rootView.findViewById(id);
      if (updateInfoText == null) {
        break missingId;
      }

      id = R.id.update_iv;
      ImageView updateImage = rootView.findViewById(id);
      if (updateImage == null) {
        break missingId;
      }

      id = R.id.version_tv;
      TextView versionText = rootView.findViewById(id);
      if (versionText == null) {
        break missingId;
      }

      id = R.id.wait_tv;
      TextView waitText = rootView.findViewById(id);
      if (waitText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new PopUpdateBinding((ConstraintLayout) rootView, cancelIcon, confirmText, tipsText,
          updateInfoText, updateImage, versionText, waitText);
    }
    // Prefixes the missing id's resource name with StringDecoder's result to form the exception
    // text.
    String missingId = StringDecoder.decode("", "").concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
