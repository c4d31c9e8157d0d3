/*
 * Binds the item_recycle_search_select_destination layout: a LinearLayout root, two TextViews for
 * name and address, and a content view kept only as a View. bind looks them up as tv_name,
 * tv_address, cl_content in that order. It either returns all three or throws naming the first
 * that is absent.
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

import com.xzy.gjcxfwzs.R;
import com.peltenia.ptphoto.StringDecoder;

public final class ItemRecycleSearchSelectDestinationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvAddress;

  /**
   * clContent is typed View, so bind accepts whatever class sits under cl_content; code needing
   * layout-specific methods has to cast it.
   */
  @NonNull
  public final View clContent;

  private ItemRecycleSearchSelectDestinationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvName, @NonNull TextView tvAddress, @NonNull View clContent) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvAddress = tvAddress;
    this.clContent = clContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecycleSearchSelectDestinationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecycleSearchSelectDestinationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; the parent only supplies layout params. addView is called
    // afterwards when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_recycle_search_select_destination, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecycleSearchSelectDestinationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.cl_content;
      View clContent = rootView.findViewById(id);
      if (clContent == null) {
        break missingId;
      }

      // The root cast means the layout must keep a LinearLayout at its top.
      return new ItemRecycleSearchSelectDestinationBinding((LinearLayout) rootView, tvName,
          tvAddress, clContent);
    }
    String missingId = StringDecoder.decode("", "").concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
