/*
 * Binds the custom tab layout, whose root is a LinearLayout, to an icon ShapeImageView and a name
 * TextView. The root is also exposed as the public layout field, so layout and getRoot return the
 * same object. The inflate overloads load the layout resource and then call bind. bind requires
 * both children and throws NullPointerException naming the first one it cannot find.
 */
package com.peltenia.ptphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeImageView;
import com.xzy.gjcxfwzs.R;
import com.peltenia.ptphoto.StringDecoder;

public final class TabCustomViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same instance as rootView; it gives callers public access to the root under a LinearLayout
   * type.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final ShapeImageView iconImage;

  @NonNull
  public final TextView nameText;

  private TabCustomViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout,
      @NonNull ShapeImageView iconImage, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.layout = layout;
    this.iconImage = iconImage;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabCustomViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabCustomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; with attachToParent true the non-null parent adds the view itself on the
    // next line.
    View root = inflater.inflate(R.layout.tab_custom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabCustomViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before either id is checked.
      LinearLayout layout = (LinearLayout) rootView;

      // The icon is checked before the name, so when both are missing only tab_layout_img is
      // reported.
      id = R.id.tab_layout_img;
      ShapeImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.tab_layout_name;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      return new TabCustomViewBinding((LinearLayout) rootView, layout, iconImage, nameText);
    }
    // The exception carries StringDecoder's result followed by the resource name of the missing
    // id.
    String missingId = StringDecoder.decode("", "").concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
