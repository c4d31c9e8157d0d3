/*
 * Gives typed access to the item_search_bus_line_history layout: its RelativeLayout root and four
 * child views. Both inflate overloads build the view tree and pass it to bind, which can also be
 * called on a tree inflated elsewhere. bind returns a binding only when every child is found and
 * otherwise throws a NullPointerException naming the first absent id. The fields are final, so the
 * binding always refers to the tree it was built from.
 */
package com.peltenia.ptphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.xzy.gjcxfwzs.R;
import com.peltenia.ptphoto.StringDecoder;

public final class ItemSearchBusLineHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeConstraintLayout clRoot;

  @NonNull
  public final ImageView imgLine;

  @NonNull
  public final TextView tvBusName;

  @NonNull
  public final TextView tvDirection;

  private ItemSearchBusLineHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeConstraintLayout clRoot, @NonNull ImageView imgLine,
      @NonNull TextView tvBusName, @NonNull TextView tvDirection) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.imgLine = imgLine;
    this.tvBusName = tvBusName;
    this.tvDirection = tvDirection;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchBusLineHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchBusLineHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot false lets the inflater build layout params from
    // the parent's type without adding the view. The addView below attaches it only on request,
    // and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_search_bus_line_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchBusLineHistoryBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // A break leaves this block with id still holding the lookup that failed. Reaching the return
    // means all four lookups succeeded.
    missingId: {
      id = R.id.cl_root;
      ShapeConstraintLayout clRoot = rootView.findViewById(id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.img_line;
      ImageView imgLine = rootView.findViewById(id);
      if (imgLine == null) {
        break missingId;
      }

      id = R.id.tv_bus_name;
      TextView tvBusName = rootView.findViewById(id);
      if (tvBusName == null) {
        break missingId;
      }

      id = R.id.tv_direction;
      TextView tvDirection = rootView.findViewById(id);
      if (tvDirection == null) {
        break missingId;
      }

      return new ItemSearchBusLineHistoryBinding((RelativeLayout) rootView, clRoot, imgLine,
          tvBusName, tvDirection);
    }
    // getResourceName gives the full name, so a missing tv_bus_name produces a message ending in
    // ":id/tv_bus_name" after the decoded prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
