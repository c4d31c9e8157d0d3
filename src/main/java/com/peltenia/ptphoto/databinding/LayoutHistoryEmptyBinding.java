/*
 * Binds the layout_history_empty layout: a LinearLayout root and one child View stored in field o.
 * inflate builds the tree, adds it to a parent only on request, and passes it to bind.
 */
package com.peltenia.ptphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.xzy.gjcxfwzs.R;
import com.peltenia.ptphoto.StringDecoder;

public final class LayoutHistoryEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View o;

  private LayoutHistoryEmptyBinding(@NonNull LinearLayout rootView, @NonNull View o) {
    this.rootView = rootView;
    this.o = o;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHistoryEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHistoryEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_history_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHistoryEmptyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // The field is named o but the lookup uses R.id.history_empty_view, so renaming that id in
      // the layout makes bind throw a NullPointerException naming it.
      id = R.id.history_empty_view;
      View o = rootView.findViewById(id);
      if (o == null) {
        break missingId;
      }

      // o is a plain View, so any view class under that id is accepted; only the root must be a
      // LinearLayout.
      return new LayoutHistoryEmptyBinding((LinearLayout) rootView, o);
    }
    String missingId = StringDecoder.decode("", "").concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
