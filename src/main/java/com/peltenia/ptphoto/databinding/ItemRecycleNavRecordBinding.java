/*
 * Binds the item_recycle_nav_record layout: a LinearLayout root with two TextViews, s and r, and
 * two plain Views, o and q, each fetched by the id of the same name. inflate creates the tree, and
 * bind resolves the four children in the order s, r, o, q. When several are absent, the exception
 * names the earliest of them.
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

public final class ItemRecycleNavRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView s;

  @NonNull
  public final TextView r;

  @NonNull
  public final View o;

  @NonNull
  public final View q;

  private ItemRecycleNavRecordBinding(@NonNull LinearLayout rootView, @NonNull TextView s,
      @NonNull TextView r, @NonNull View o, @NonNull View q) {
    this.rootView = rootView;
    this.s = s;
    this.r = r;
    this.o = o;
    this.q = q;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecycleNavRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecycleNavRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is built without attaching and then added by hand when asked; a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_recycle_nav_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecycleNavRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.s;
      // Each assignment to a TextView variable also checks the view's class: if the id names a
      // view of another class, a ClassCastException is thrown instead of the missing-id error.
      TextView s = rootView.findViewById(id);
      if (s == null) {
        break missingId;
      }

      id = R.id.r;
      TextView r = rootView.findViewById(id);
      if (r == null) {
        break missingId;
      }

      id = R.id.o;
      View o = rootView.findViewById(id);
      if (o == null) {
        break missingId;
      }

      id = R.id.q;
      View q = rootView.findViewById(id);
      if (q == null) {
        break missingId;
      }

      return new ItemRecycleNavRecordBinding((LinearLayout) rootView, s, r, o, q);
    }
    String missingId = StringDecoder.decode("", "").concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
