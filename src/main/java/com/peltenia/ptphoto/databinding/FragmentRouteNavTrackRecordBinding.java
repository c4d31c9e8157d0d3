/*
 * Binds the fragment_route_nav_track_record layout, keeping its LinearLayout root and four child
 * views found by id, one of them a RecyclerView. inflate builds the tree and passes it to bind,
 * which looks the ids up in the order r, s, p, v and returns a binding only when none is missing.
 * Otherwise it throws a NullPointerException naming the first absent id.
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

import com.xzy.gjcxfwzs.R;
import com.peltenia.ptphoto.StringDecoder;

public final class FragmentRouteNavTrackRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View r;

  @NonNull
  public final RecyclerView s;

  @NonNull
  public final View p;

  @NonNull
  public final View v;

  private FragmentRouteNavTrackRecordBinding(@NonNull LinearLayout rootView, @NonNull View r,
      @NonNull RecyclerView s, @NonNull View p, @NonNull View v) {
    this.rootView = rootView;
    this.r = r;
    this.s = s;
    this.p = p;
    this.v = v;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRouteNavTrackRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRouteNavTrackRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false returns the layout's own root, which the
    // LinearLayout cast in bind depends on; attaching at inflate time would return parent instead.
    View root = inflater.inflate(R.layout.fragment_route_nav_track_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRouteNavTrackRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.r;
      View r = rootView.findViewById(id);
      if (r == null) {
        break missingId;
      }

      id = R.id.s;
      // The typed assignment relies on the generic findViewById, so a view under this id that is
      // not a RecyclerView fails with ClassCastException rather than yielding null.
      RecyclerView s = rootView.findViewById(id);
      if (s == null) {
        break missingId;
      }

      id = R.id.p;
      View p = rootView.findViewById(id);
      if (p == null) {
        break missingId;
      }

      id = R.id.v;
      View v = rootView.findViewById(id);
      if (v == null) {
        break missingId;
      }

      return new FragmentRouteNavTrackRecordBinding((LinearLayout) rootView, r, s, p, v);
    }
    String missingId = StringDecoder.decode("", "").concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
