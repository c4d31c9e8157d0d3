/*
 * Binds the dialog_bus_line_guide layout, whose LinearLayout root must contain a VideoView and two
 * more views with ids v, r and s. inflate creates the tree and passes it to bind. bind finds each
 * id in that order and throws a NullPointerException naming the first one that is absent.
 */
package com.peltenia.ptphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.xzy.gjcxfwzs.R;
import com.peltenia.ptphoto.StringDecoder;

public final class DialogBusLineGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VideoView v;

  @NonNull
  public final View r;

  @NonNull
  public final View s;

  /**
   * Reachable only from bind, which passes the root and the three views it found.
   */
  private DialogBusLineGuideBinding(@NonNull LinearLayout rootView, @NonNull VideoView v,
      @NonNull View r, @NonNull View s) {
    this.rootView = rootView;
    this.v = v;
    this.r = r;
    this.s = s;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBusLineGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBusLineGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches afterwards only when asked, so bind always receives the
    // layout's own root.
    View root = inflater.inflate(R.layout.dialog_bus_line_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBusLineGuideBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.v;
      // A view with id v that is not a VideoView fails the implicit cast with ClassCastException
      // rather than being reported as missing.
      VideoView v = rootView.findViewById(id);
      if (v == null) {
        break missingId;
      }

      id = R.id.r;
      View r = rootView.findViewById(id);
      if (r == null) {
        break missingId;
      }

      id = R.id.s;
      View s = rootView.findViewById(id);
      if (s == null) {
        break missingId;
      }

      // The root itself is not looked up; it is cast and must be a LinearLayout.
      return new DialogBusLineGuideBinding((LinearLayout) rootView, v, r, s);
    }
    // Only reached through a break, so id names the missing view.
    String missingId = StringDecoder.decode("", "").concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
