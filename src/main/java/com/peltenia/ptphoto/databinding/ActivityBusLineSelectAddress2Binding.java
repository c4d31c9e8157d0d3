/*
 * Binds the views of the activity_bus_line_select_address2 layout into one object: a LinearLayout
 * root plus an EditText, two TextViews, two plain Views and a RecyclerView. The inflate overloads
 * create the root and hand it to bind, or a caller can pass an already inflated root straight to
 * bind. bind looks each child up by id in a fixed order and throws a NullPointerException naming
 * the first id it cannot find, so any binding it returns has every field non-null.
 */
package com.peltenia.ptphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.xzy.gjcxfwzs.R;
import com.peltenia.ptphoto.StringDecoder;

public final class ActivityBusLineSelectAddress2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText r;

  @NonNull
  public final TextView z;

  @NonNull
  public final View s;

  @NonNull
  public final View p;

  @NonNull
  public final RecyclerView w;

  @NonNull
  public final TextView y;

  private ActivityBusLineSelectAddress2Binding(@NonNull LinearLayout rootView, @NonNull EditText r,
      @NonNull TextView z, @NonNull View s, @NonNull View p, @NonNull RecyclerView w,
      @NonNull TextView y) {
    this.rootView = rootView;
    this.r = r;
    this.z = z;
    this.s = s;
    this.p = p;
    this.w = w;
    this.y = y;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBusLineSelectAddress2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBusLineSelectAddress2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here because attach is false; attaching is done by
    // addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_bus_line_select_address2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBusLineSelectAddress2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.r;
      EditText r = rootView.findViewById(id);
      if (r == null) {
        break missingId;
      }

      id = R.id.z;
      TextView z = rootView.findViewById(id);
      if (z == null) {
        break missingId;
      }

      id = R.id.s;
      View s = rootView.findViewById(id);
      if (s == null) {
        break missingId;
      }

      id = R.id.p;
      View p = rootView.findViewById(id);
      if (p == null) {
        break missingId;
      }

      id = R.id.w;
      RecyclerView w = rootView.findViewById(id);
      if (w == null) {
        break missingId;
      }

      id = R.id.y;
      TextView y = rootView.findViewById(id);
      if (y == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast needs the layout root to be a
      // LinearLayout, or a ClassCastException is thrown.
      return new ActivityBusLineSelectAddress2Binding((LinearLayout) rootView, r, z, s, p, w, y);
    }
    // id still holds the id that failed, e.g. R.id.z if R.id.r was found but R.id.z was not, and
    // getResourceName puts that id's name at the end of the message.
    String missingId = StringDecoder.decode("", "").concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
