/*
 * Binds the activity_analog layout: a FrameLayout root holding another FrameLayout, mapView, and
 * three Buttons, pause, quit and resume. inflate creates the tree and passes it to bind, which
 * looks the four children up in order and builds the binding only when all are found. Otherwise
 * bind throws a NullPointerException carrying the missing view's resource name.
 */
package com.peltenia.ptphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.xzy.gjcxfwzs.R;
import com.peltenia.ptphoto.StringDecoder;

public final class ActivityAnalogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * mapView is typed as FrameLayout, so the layout must declare a FrameLayout or a subclass for
   * that id, or bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout mapView;

  @NonNull
  public final Button pause;

  @NonNull
  public final Button quit;

  @NonNull
  public final Button resume;

  private ActivityAnalogBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout mapView,
      @NonNull Button pause, @NonNull Button quit, @NonNull Button resume) {
    this.rootView = rootView;
    this.mapView = mapView;
    this.pause = pause;
    this.quit = quit;
    this.resume = resume;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnalogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root rather than parent, so
    // bind below receives the FrameLayout; attaching is left to addView, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_analog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnalogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.mapView;
      FrameLayout mapView = rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.pause;
      Button pause = rootView.findViewById(id);
      if (pause == null) {
        break missingId;
      }

      id = R.id.quit;
      Button quit = rootView.findViewById(id);
      if (quit == null) {
        break missingId;
      }

      id = R.id.resume;
      Button resume = rootView.findViewById(id);
      if (resume == null) {
        break missingId;
      }

      return new ActivityAnalogBinding((FrameLayout) rootView, mapView, pause, quit, resume);
    }
    // For example, a layout without the quit button stops after pause and reports quit's name,
    // even if resume is also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "") + missingId);
  }
}
