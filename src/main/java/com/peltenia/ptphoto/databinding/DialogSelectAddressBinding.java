/*
 * Binds the dialog_select_address layout, giving typed access to its LinearLayout root, an
 * AddressSelectView and one further view. Callers inflate through the two inflate methods or bind
 * an existing root. bind checks address_select_view and then outside_view and throws a
 * NullPointerException naming whichever is missing first.
 */
package com.peltenia.ptphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltenia.ptphoto.ui.widget.AddressSelectView;
import com.xzy.gjcxfwzs.R;
import com.peltenia.ptphoto.StringDecoder;

public final class DialogSelectAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AddressSelectView addressSelectView;

  @NonNull
  public final View outsideView;

  /**
   * Called from bind after both lookups succeeded.
   */
  private DialogSelectAddressBinding(@NonNull LinearLayout rootView,
      @NonNull AddressSelectView addressSelectView, @NonNull View outsideView) {
    this.rootView = rootView;
    this.addressSelectView = addressSelectView;
    this.outsideView = outsideView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always returns the layout root because attachToRoot is false. Attaching, if wanted, happens
    // through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_select_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectAddressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.address_select_view;
      // The lookup casts to AddressSelectView, so another view type under this id throws
      // ClassCastException.
      AddressSelectView addressSelectView = rootView.findViewById(id);
      if (addressSelectView == null) {
        break missingId;
      }

      // If outside_view is missing, id becomes R.id.outside_view before the break.
      id = R.id.outside_view;
      View outsideView = rootView.findViewById(id);
      if (outsideView == null) {
        break missingId;
      }

      return new DialogSelectAddressBinding((LinearLayout) rootView, addressSelectView,
          outsideView);
    }
    // The resource name comes from rootView's resources for the id that was stored before the
    // break.
    String missingId = StringDecoder.decode("", "").concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
