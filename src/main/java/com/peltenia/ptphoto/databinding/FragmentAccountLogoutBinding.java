/*
 * Binds the fragment_account_logout layout: a LinearLayout root with three plain views and a
 * CheckBox. inflate creates the tree and calls bind. bind checks p, C, A and o in that order and
 * either returns a binding with all four set or throws a NullPointerException naming the first id
 * that is absent.
 */
package com.peltenia.ptphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.xzy.gjcxfwzs.R;
import com.peltenia.ptphoto.StringDecoder;

public final class FragmentAccountLogoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View p;

  @NonNull
  public final View C;

  @NonNull
  public final View A;

  @NonNull
  public final CheckBox o;

  /**
   * Private; reached only from bind once all four views exist.
   */
  private FragmentAccountLogoutBinding(@NonNull LinearLayout rootView, @NonNull View p,
      @NonNull View C, @NonNull View A, @NonNull CheckBox o) {
    this.rootView = rootView;
    this.p = p;
    this.C = C;
    this.A = A;
    this.o = o;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is this layout's root even when parent is given.
    View root = inflater.inflate(R.layout.fragment_account_logout, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountLogoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.p;
      View p = rootView.findViewById(id);
      if (p == null) {
        break missingId;
      }

      // For example, with p found and C missing, id stays R.id.C and A and o are skipped.
      id = R.id.C;
      View C = rootView.findViewById(id);
      if (C == null) {
        break missingId;
      }

      id = R.id.A;
      View A = rootView.findViewById(id);
      if (A == null) {
        break missingId;
      }

      id = R.id.o;
      // o is the only CheckBox; the typed lookup throws ClassCastException if the view under this
      // id is of another class.
      CheckBox o = rootView.findViewById(id);
      if (o == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new FragmentAccountLogoutBinding((LinearLayout) rootView, p, C, A, o);
    }
    // The message ends with the resource name of the first missing id.
    String missingId = StringDecoder.decode("", "").concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
