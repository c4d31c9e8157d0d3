/*
 * Binds the item_recycle_bus_line_list layout. inflate builds the tree and passes its root to
 * bind. bind finds tv_line_name, iv_collect, tv_collect and layout_collect in that order and
 * stores them with the root LinearLayout. The first id not found stops the lookups with a
 * NullPointerException naming that resource, so every field of a returned binding is non-null.
 */
package com.peltenia.ptphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.xzy.gjcxfwzs.R;
import com.peltenia.ptphoto.StringDecoder;

public final class ItemRecycleBusLineListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLineName;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final TextView tvCollect;

  /**
   * Typed only as View, so callers must cast it themselves to use anything beyond View methods.
   */
  @NonNull
  public final View layoutCollect;

  /**
   * This constructor is private and is called only from bind, after all four lookups have
   * succeeded.
   */
  private ItemRecycleBusLineListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvLineName, @NonNull ImageView ivCollect, @NonNull TextView tvCollect,
      @NonNull View layoutCollect) {
    this.rootView = rootView;
    this.tvLineName = tvLineName;
    this.ivCollect = ivCollect;
    this.tvCollect = tvCollect;
    this.layoutCollect = layoutCollect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecycleBusLineListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, or addView throws NullPointerException.
   */
  @NonNull
  public static ItemRecycleBusLineListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the item's own root rather than parent, which is what
    // bind must receive.
    View root = inflater.inflate(R.layout.item_recycle_bus_line_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout whose subtree holds all four ids.
   */
  @NonNull
  public static ItemRecycleBusLineListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // Order sets which missing view is reported. A tree lacking both tv_line_name and
      // layout_collect names only tv_line_name.
      id = R.id.tv_line_name;
      TextView tvLineName = rootView.findViewById(id);
      if (tvLineName == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      // The assignment casts to ImageView. A view with this id of another type throws
      // ClassCastException here.
      ImageView ivCollect = rootView.findViewById(id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.tv_collect;
      TextView tvCollect = rootView.findViewById(id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.layout_collect;
      View layoutCollect = rootView.findViewById(id);
      if (layoutCollect == null) {
        break missingId;
      }

      // Reached only when all four views were found. The root cast fails if the item root is not a
      // LinearLayout.
      return new ItemRecycleBusLineListBinding((LinearLayout) rootView, tvLineName, ivCollect,
          tvCollect, layoutCollect);
    }
    // The message is the StringDecoder result followed by the resource name of the first id that
    // could not be found.
    String missingId = StringDecoder.decode("", "").concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
