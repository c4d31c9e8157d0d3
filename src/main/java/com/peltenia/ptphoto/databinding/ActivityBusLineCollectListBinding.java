/*
 * Gives typed access to the LinearLayout root of activity_bus_line_collect_list and three of its
 * children: a BusLineEmptyView, a RecyclerView and a plain View. inflate builds the layout and
 * passes its root to bind. bind finds the three ids in order and calls the private constructor
 * only when all exist; otherwise it throws a NullPointerException naming the first missing one.
 */
package com.peltenia.ptphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.peltenia.ptphoto.ui.widget.BusLineEmptyView;
import com.xzy.gjcxfwzs.R;
import com.peltenia.ptphoto.StringDecoder;

public final class ActivityBusLineCollectListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BusLineEmptyView emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View backButton;

  private ActivityBusLineCollectListBinding(@NonNull LinearLayout rootView,
      @NonNull BusLineEmptyView emptyView, @NonNull RecyclerView recyclerView,
      @NonNull View backButton) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.backButton = backButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBusLineCollectListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation. With attachToParent true it must be
   * non-null, and bind still gets the inflated root rather than the parent.
   */
  @NonNull
  public static ActivityBusLineCollectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_bus_line_collect_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBusLineCollectListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.empty_view;
      // A view with this id that is not a BusLineEmptyView fails the unchecked cast with
      // ClassCastException, not the null check.
      BusLineEmptyView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.back_button;
      View backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new ActivityBusLineCollectListBinding((LinearLayout) rootView, emptyView, recyclerView,
          backButton);
    }
    // The message is the resource name of the failed id, after a decoded prefix.
    String missingId = StringDecoder.decode("", "").concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
