/*
 * Binds a ConstraintLayout-rooted layout with views btnBack and btnApply and five pairs itemScaleN
 * and iconScaleN, for N from 1 to 5. inflate creates the tree and calls bind, which resolves
 * twelve ids in order and throws on the first one missing. The icon fields are found under ids
 * whose names differ from the field names. Renaming a layout id therefore means editing bind, not
 * just a field.
 */
package com.peltenia.ptphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.xzy.gjcxfwzs.R;
import com.peltenia.ptphoto.StringDecoder;

public final class FragmentFontLkdzbBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View btnBack;

  @NonNull
  public final View btnApply;

  /**
   * All twelve children are typed as View, so callers must cast before using widget-specific
   * methods.
   */
  @NonNull
  public final View itemScale1;

  @NonNull
  public final View iconScale1;

  @NonNull
  public final View itemScale2;

  @NonNull
  public final View iconScale2;

  @NonNull
  public final View itemScale3;

  @NonNull
  public final View iconScale3;

  @NonNull
  public final View itemScale4;

  @NonNull
  public final View iconScale4;

  @NonNull
  public final View itemScale5;

  @NonNull
  public final View iconScale5;

  private FragmentFontLkdzbBinding(@NonNull ConstraintLayout rootView, @NonNull View btnBack,
      @NonNull View btnApply, @NonNull View itemScale1, @NonNull View iconScale1,
      @NonNull View itemScale2, @NonNull View iconScale2, @NonNull View itemScale3,
      @NonNull View iconScale3, @NonNull View itemScale4, @NonNull View iconScale4,
      @NonNull View itemScale5, @NonNull View iconScale5) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnApply = btnApply;
    this.itemScale1 = itemScale1;
    this.iconScale1 = iconScale1;
    this.itemScale2 = itemScale2;
    this.iconScale2 = iconScale2;
    this.itemScale3 = itemScale3;
    this.iconScale3 = iconScale3;
    this.itemScale4 = itemScale4;
    this.iconScale4 = iconScale4;
    this.itemScale5 = itemScale5;
    this.iconScale5 = iconScale5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFontLkdzbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFontLkdzbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached so bind gets the layout root. attachToParent true then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_font_lkdzb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFontLkdzbBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // Each step stores the id before its lookup, so after any break, id names exactly the view
    // that was not found.
    missingId: {
      id = R.id.btn_back;
      View btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_apply;
      View btnApply = rootView.findViewById(id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.item_scale1;
      View itemScale1 = rootView.findViewById(id);
      if (itemScale1 == null) {
        break missingId;
      }

      // iconScale1 comes from point_x1, and the later icons from point_x1_2, point_x1_3,
      // point_x1_5 and point_x1_8. The suffixes skip values, so they cannot be derived from the
      // field index.
      id = R.id.point_x1;
      View iconScale1 = rootView.findViewById(id);
      if (iconScale1 == null) {
        break missingId;
      }

      id = R.id.item_scale2;
      View itemScale2 = rootView.findViewById(id);
      if (itemScale2 == null) {
        break missingId;
      }

      id = R.id.point_x1_2;
      View iconScale2 = rootView.findViewById(id);
      if (iconScale2 == null) {
        break missingId;
      }

      id = R.id.item_scale3;
      View itemScale3 = rootView.findViewById(id);
      if (itemScale3 == null) {
        break missingId;
      }

      id = R.id.point_x1_3;
      View iconScale3 = rootView.findViewById(id);
      if (iconScale3 == null) {
        break missingId;
      }

      id = R.id.item_scale4;
      View itemScale4 = rootView.findViewById(id);
      if (itemScale4 == null) {
        break missingId;
      }

      // The fourth icon maps to point_x1_5, not point_x1_4.
      id = R.id.point_x1_5;
      View iconScale4 = rootView.findViewById(id);
      if (iconScale4 == null) {
        break missingId;
      }

      id = R.id.item_scale5;
      View itemScale5 = rootView.findViewById(id);
      if (itemScale5 == null) {
        break missingId;
      }

      id = R.id.point_x1_8;
      View iconScale5 = rootView.findViewById(id);
      if (iconScale5 == null) {
        break missingId;
      }

      // Argument order must follow the constructor, where all twelve children share the View type.
      // A misordering would compile but bind the wrong views.
      return new FragmentFontLkdzbBinding((ConstraintLayout) rootView, btnBack, btnApply,
          itemScale1, iconScale1, itemScale2, iconScale2, itemScale3, iconScale3, itemScale4,
          iconScale4, itemScale5, iconScale5);
    }
    // The message ends with the resource name of the first id not found, such as btn_apply if
    // btn_back exists but btn_apply does not.
    String missingId = StringDecoder.decode("", "").concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
