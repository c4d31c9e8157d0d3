/*
 * Binds the activity_open_vip_card layout: a LinearLayout root holding two TextViews, four plain
 * Views, a CheckBox and a RecyclerView. The inflate overloads inflate the layout and pass the root
 * to bind, which can also be called directly. bind finds the eight children by id in a fixed order
 * and throws a NullPointerException naming the first id it cannot find, so a binding it returns
 * has every field non-null.
 */
package com.peltenia.ptphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.xzy.gjcxfwzs.R;
import com.peltenia.ptphoto.StringDecoder;

public final class ActivityOpenVipCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView w;

  @NonNull
  public final View q;

  @NonNull
  public final View o;

  /**
   * Held as a CheckBox, so its checked state can be read without a cast.
   */
  @NonNull
  public final CheckBox p;

  @NonNull
  public final View v;

  @NonNull
  public final View y;

  @NonNull
  public final RecyclerView z;

  @NonNull
  public final TextView x;

  private ActivityOpenVipCardBinding(@NonNull LinearLayout rootView, @NonNull TextView w,
      @NonNull View q, @NonNull View o, @NonNull CheckBox p, @NonNull View v, @NonNull View y,
      @NonNull RecyclerView z, @NonNull TextView x) {
    this.rootView = rootView;
    this.w = w;
    this.q = q;
    this.o = o;
    this.p = p;
    this.v = v;
    this.y = y;
    this.z = z;
    this.x = x;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpenVipCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenVipCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends only layout params because attach is false; the addView below attaches, so
    // a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_open_vip_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpenVipCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.w;
      TextView w = rootView.findViewById(id);
      if (w == null) {
        break missingId;
      }

      id = R.id.q;
      View q = rootView.findViewById(id);
      if (q == null) {
        break missingId;
      }

      id = R.id.o;
      View o = rootView.findViewById(id);
      if (o == null) {
        break missingId;
      }

      id = R.id.p;
      // Found as a CheckBox; if the view under R.id.p is some other class, the assignment fails
      // with a ClassCastException rather than the missing-id message.
      CheckBox p = rootView.findViewById(id);
      if (p == null) {
        break missingId;
      }

      id = R.id.v;
      View v = rootView.findViewById(id);
      if (v == null) {
        break missingId;
      }

      id = R.id.y;
      View y = rootView.findViewById(id);
      if (y == null) {
        break missingId;
      }

      id = R.id.z;
      RecyclerView z = rootView.findViewById(id);
      if (z == null) {
        break missingId;
      }

      id = R.id.x;
      TextView x = rootView.findViewById(id);
      if (x == null) {
        break missingId;
      }

      // Reached only when all eight lookups return non-null; the root must be a LinearLayout for
      // the cast to succeed.
      return new ActivityOpenVipCardBinding((LinearLayout) rootView, w, q, o, p, v, y, z, x);
    }
    // For example, if every lookup up to R.id.z succeeds but R.id.x is missing, id holds R.id.x
    // and its resource name ends the message.
    String missingId = StringDecoder.decode("", "").concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
