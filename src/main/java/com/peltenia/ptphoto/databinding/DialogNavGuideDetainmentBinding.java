/*
 * Binds the dialog_nav_guide_detainment layout, which has a LinearLayout root, four TextViews and
 * one plain view. inflate produces the tree and passes it to bind. bind resolves t, v, u, s and q
 * in that order, so the first missing id decides the NullPointerException message. A successful
 * pass yields a binding whose fields are all set.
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

public final class DialogNavGuideDetainmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView t;

  @NonNull
  public final TextView v;

  @NonNull
  public final TextView u;

  @NonNull
  public final TextView s;

  @NonNull
  public final View q;

  /**
   * The constructor is private; bind supplies the root and five checked views.
   */
  private DialogNavGuideDetainmentBinding(@NonNull LinearLayout rootView, @NonNull TextView t,
      @NonNull TextView v, @NonNull TextView u, @NonNull TextView s, @NonNull View q) {
    this.rootView = rootView;
    this.t = t;
    this.v = v;
    this.u = u;
    this.s = s;
    this.q = q;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNavGuideDetainmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the returned root stands alone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNavGuideDetainmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the root of the layout, not parent, is returned and bound.
    View root = inflater.inflate(R.layout.dialog_nav_guide_detainment, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNavGuideDetainmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.t;
      // Each of the four TextView lookups casts implicitly; a non-TextView with the same id throws
      // ClassCastException.
      TextView t = rootView.findViewById(id);
      if (t == null) {
        break missingId;
      }

      id = R.id.v;
      TextView v = rootView.findViewById(id);
      if (v == null) {
        break missingId;
      }

      id = R.id.u;
      TextView u = rootView.findViewById(id);
      if (u == null) {
        break missingId;
      }

      id = R.id.s;
      TextView s = rootView.findViewById(id);
      if (s == null) {
        break missingId;
      }

      // q is looked up last, and only after all four TextViews resolved.
      id = R.id.q;
      View q = rootView.findViewById(id);
      if (q == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout root is not a LinearLayout.
      return new DialogNavGuideDetainmentBinding((LinearLayout) rootView, t, v, u, s, q);
    }
    // The resource name of the missing id is appended to StringDecoder.decode's output.
    String missingId = StringDecoder.decode("", "").concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
