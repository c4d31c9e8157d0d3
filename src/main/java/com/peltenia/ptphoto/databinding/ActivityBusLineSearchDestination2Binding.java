/*
 * Gives typed access to sixteen children of activity_bus_line_search_destination2 under a
 * LinearLayout root. For one included view it stores a LayoutHistoryEmptyBinding instead of the
 * view. inflate builds the layout and hands the root to bind, which resolves the ids in a fixed
 * order and wraps the included view as soon as it is found. The private constructor runs only
 * after every lookup succeeds, and the first id that cannot be found is named in a thrown
 * NullPointerException.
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

import com.hjq.shape.view.ShapeTextView;
import com.xzy.gjcxfwzs.R;
import com.peltenia.ptphoto.StringDecoder;

public final class ActivityBusLineSearchDestination2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View o;

  /**
   * Holds the nested binding object, not the included View that bind found.
   */
  @NonNull
  public final LayoutHistoryEmptyBinding r;

  @NonNull
  public final View x;

  @NonNull
  public final EditText s;

  @NonNull
  public final View q;

  @NonNull
  public final RecyclerView z;

  @NonNull
  public final TextView E;

  @NonNull
  public final TextView F;

  @NonNull
  public final TextView G;

  @NonNull
  public final TextView H;

  /**
   * B, C and D must be ShapeTextView instances in the layout. findViewById casts unchecked, so
   * another class under these ids throws ClassCastException in bind.
   */
  @NonNull
  public final ShapeTextView B;

  @NonNull
  public final ShapeTextView C;

  @NonNull
  public final ShapeTextView D;

  @NonNull
  public final RecyclerView y;

  @NonNull
  public final View t;

  @NonNull
  public final View w;

  private ActivityBusLineSearchDestination2Binding(@NonNull LinearLayout rootView, @NonNull View o,
      @NonNull LayoutHistoryEmptyBinding r, @NonNull View x, @NonNull EditText s, @NonNull View q,
      @NonNull RecyclerView z, @NonNull TextView E, @NonNull TextView F, @NonNull TextView G,
      @NonNull TextView H, @NonNull ShapeTextView B, @NonNull ShapeTextView C,
      @NonNull ShapeTextView D, @NonNull RecyclerView y, @NonNull View t, @NonNull View w) {
    this.rootView = rootView;
    this.o = o;
    this.r = r;
    this.x = x;
    this.s = s;
    this.q = q;
    this.z = z;
    this.E = E;
    this.F = F;
    this.G = G;
    this.H = H;
    this.B = B;
    this.C = C;
    this.D = D;
    this.y = y;
    this.t = t;
    this.w = w;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBusLineSearchDestination2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the parent must be non-null. The root is added with addView, and bind
   * receives the root, not the parent.
   */
  @NonNull
  public static ActivityBusLineSearchDestination2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_bus_line_search_destination2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow the field declaration order, so when several ids are missing the earliest
   * declared one is the one reported.
   */
  @NonNull
  public static ActivityBusLineSearchDestination2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.o;
      View o = rootView.findViewById(id);
      if (o == null) {
        break missingId;
      }

      id = R.id.r;
      View r = rootView.findViewById(id);
      if (r == null) {
        break missingId;
      }
      // The nested bind runs before x and the later ids are checked. If one of those is missing,
      // the nested binding is built and then dropped.
      LayoutHistoryEmptyBinding binding_r = LayoutHistoryEmptyBinding.bind(r);

      id = R.id.x;
      View x = rootView.findViewById(id);
      if (x == null) {
        break missingId;
      }

      id = R.id.s;
      EditText s = rootView.findViewById(id);
      if (s == null) {
        break missingId;
      }

      id = R.id.q;
      View q = rootView.findViewById(id);
      if (q == null) {
        break missingId;
      }

      id = R.id.z;
      RecyclerView z = rootView.findViewById(id);
      if (z == null) {
        break missingId;
      }

      id = R.id.E;
      TextView E = rootView.findViewById(id);
      if (E == null) {
        break missingId;
      }

      id = R.id.F;
      TextView F = rootView.findViewById(id);
      if (F == null) {
        break missingId;
      }

      id = R.id.G;
      TextView G = rootView.findViewById(id);
      if (G == null) {
        break missingId;
      }

      id = R.id.H;
      TextView H = rootView.findViewById(id);
      if (H == null) {
        break missingId;
      }

      id = R.id.B;
      ShapeTextView B = rootView.findViewById(id);
      if (B == null) {
        break missingId;
      }

      id = R.id.C;
      ShapeTextView C = rootView.findViewById(id);
      if (C == null) {
        break missingId;
      }

      id = R.id.D;
      ShapeTextView D = rootView.findViewById(id);
      if (D == null) {
        break missingId;
      }

      id = R.id.y;
      RecyclerView y = rootView.findViewById(id);
      if (y == null) {
        break missingId;
      }

      id = R.id.t;
      View t = rootView.findViewById(id);
      if (t == null) {
        break missingId;
      }

      id = R.id.w;
      View w = rootView.findViewById(id);
      if (w == null) {
        break missingId;
      }

      // binding_r takes the place of the raw view r as the constructor argument.
      return new ActivityBusLineSearchDestination2Binding((LinearLayout) rootView, o, binding_r, x,
          s, q, z, E, F, G, H, B, C, D, y, t, w);
    }
    // id is the last value assigned before the break, which is the failed lookup; its resource
    // name follows a decoded prefix.
    String missingId = StringDecoder.decode("", "").concat(rootView.getResources().getResourceName(id));
    // The exception propagates through inflate as well, so a layout missing any of these ids fails
    // at inflation time.
    throw new NullPointerException(missingId);
  }
}
