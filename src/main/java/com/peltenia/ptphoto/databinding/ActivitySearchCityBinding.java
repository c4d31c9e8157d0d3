/*
 * Wraps the activity_search_city layout: a LinearLayout root holding a search EditText, a
 * RecyclerView and two plain views. inflate builds the view tree and hands it to bind. bind
 * resolves the four child ids in order and either returns a binding with all of them set or throws
 * a NullPointerException carrying the name of the first id it could not find.
 */
package com.peltenia.ptphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.xzy.gjcxfwzs.R;
import com.peltenia.ptphoto.StringDecoder;

public final class ActivitySearchCityBinding implements ViewBinding {
  /**
   * This is the same view that bind received; getRoot hands it back unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View backIcon;

  @NonNull
  public final View topLayout;

  private ActivitySearchCityBinding(@NonNull LinearLayout rootView, @NonNull EditText searchEdit,
      @NonNull RecyclerView recyclerView, @NonNull View backIcon, @NonNull View topLayout) {
    this.rootView = rootView;
    this.searchEdit = searchEdit;
    this.recyclerView = recyclerView;
    this.backIcon = backIcon;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchCityBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching, so root is the layout's own top view and can
    // be passed straight to bind. addView then does the attaching, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_search_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchCityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // For example, if search_edit and recycler_view resolve but back_icon does not, the block
      // exits with id equal to R.id.back_icon and top_layout is never searched.
      id = R.id.search_edit;
      EditText searchEdit = rootView.findViewById(id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.back_icon;
      View backIcon = rootView.findViewById(id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.top_layout;
      View topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null views; the cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new ActivitySearchCityBinding((LinearLayout) rootView, searchEdit, recyclerView,
          backIcon, topLayout);
    }
    // Builds the exception text from StringDecoder.decode's output joined with the resource name
    // of the missing id.
    String missingId = StringDecoder.decode("", "").concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
