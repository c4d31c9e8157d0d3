/*
 * Binds a LinearLayout-rooted layout with two EditText fields (etStart, etEnd), two RecyclerViews
 * and eight further views typed only as View. Either inflate overload ends in bind. bind resolves
 * all twelve children by id in a fixed order and returns a holder of the exact view objects found.
 * Every field is final and checked non-null, so code using the binding needs no null checks. A
 * layout that lacks any one of these ids makes bind throw instead of returning.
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

public final class FragmentBusLineGoThereBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etStart;

  /**
   * The fields declared as View, such as this one, give no widget-specific methods, so callers
   * must cast before using them.
   */
  @NonNull
  public final View ivBusLineSearchRoute;

  @NonNull
  public final EditText etEnd;

  @NonNull
  public final View clBusLineGoThereRoot;

  @NonNull
  public final View ivBusLineSwap;

  @NonNull
  public final View tvBusLineGoThereSearch;

  @NonNull
  public final RecyclerView rvListHistoryDestinationList;

  @NonNull
  public final RecyclerView rvListDestinationList;

  @NonNull
  public final View clSuggestSearchDestinationList;

  @NonNull
  public final View ivGoThereSuggestEmpty;

  @NonNull
  public final View clListDestinationList;

  @NonNull
  public final View ivListDestinationEmpty;

  /**
   * Private, so instances come only from bind, after every reference has been checked non-null.
   */
  private FragmentBusLineGoThereBinding(@NonNull LinearLayout rootView, @NonNull EditText etStart,
      @NonNull View ivBusLineSearchRoute, @NonNull EditText etEnd,
      @NonNull View clBusLineGoThereRoot, @NonNull View ivBusLineSwap,
      @NonNull View tvBusLineGoThereSearch, @NonNull RecyclerView rvListHistoryDestinationList,
      @NonNull RecyclerView rvListDestinationList, @NonNull View clSuggestSearchDestinationList,
      @NonNull View ivGoThereSuggestEmpty, @NonNull View clListDestinationList,
      @NonNull View ivListDestinationEmpty) {
    this.rootView = rootView;
    this.etStart = etStart;
    this.ivBusLineSearchRoute = ivBusLineSearchRoute;
    this.etEnd = etEnd;
    this.clBusLineGoThereRoot = clBusLineGoThereRoot;
    this.ivBusLineSwap = ivBusLineSwap;
    this.tvBusLineGoThereSearch = tvBusLineGoThereSearch;
    this.rvListHistoryDestinationList = rvListHistoryDestinationList;
    this.rvListDestinationList = rvListDestinationList;
    this.clSuggestSearchDestinationList = clSuggestSearchDestinationList;
    this.ivGoThereSuggestEmpty = ivGoThereSuggestEmpty;
    this.clListDestinationList = clListDestinationList;
    this.ivListDestinationEmpty = ivListDestinationEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBusLineGoThereBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBusLineGoThereBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is built unattached so bind sees the layout root itself. addView then needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_bus_line_go_there, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBusLineGoThereBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // Lookup order only decides which id the error reports: the first missing one, starting here
      // with et_start.
      id = R.id.et_start;
      EditText etStart = rootView.findViewById(id);
      if (etStart == null) {
        break missingId;
      }

      id = R.id.iv_bus_line_search_route;
      View ivBusLineSearchRoute = rootView.findViewById(id);
      if (ivBusLineSearchRoute == null) {
        break missingId;
      }

      id = R.id.et_end;
      EditText etEnd = rootView.findViewById(id);
      if (etEnd == null) {
        break missingId;
      }

      id = R.id.cl_bus_line_go_there_root;
      View clBusLineGoThereRoot = rootView.findViewById(id);
      if (clBusLineGoThereRoot == null) {
        break missingId;
      }

      id = R.id.iv_bus_line_swap;
      View ivBusLineSwap = rootView.findViewById(id);
      if (ivBusLineSwap == null) {
        break missingId;
      }

      id = R.id.tv_bus_line_go_there_search;
      View tvBusLineGoThereSearch = rootView.findViewById(id);
      if (tvBusLineGoThereSearch == null) {
        break missingId;
      }

      id = R.id.rv_list_history_destination_list;
      // findViewById is generic, so the RecyclerView type is enforced by an implicit cast; a
      // different widget under this id throws ClassCastException.
      RecyclerView rvListHistoryDestinationList = rootView.findViewById(id);
      if (rvListHistoryDestinationList == null) {
        break missingId;
      }

      id = R.id.rv_list_destination_list;
      RecyclerView rvListDestinationList = rootView.findViewById(id);
      if (rvListDestinationList == null) {
        break missingId;
      }

      id = R.id.cl_suggest_search_destination_list;
      View clSuggestSearchDestinationList = rootView.findViewById(id);
      if (clSuggestSearchDestinationList == null) {
        break missingId;
      }

      id = R.id.iv_go_there_suggest_empty;
      View ivGoThereSuggestEmpty = rootView.findViewById(id);
      if (ivGoThereSuggestEmpty == null) {
        break missingId;
      }

      id = R.id.cl_list_destination_list;
      View clListDestinationList = rootView.findViewById(id);
      if (clListDestinationList == null) {
        break missingId;
      }

      id = R.id.iv_list_destination_empty;
      View ivListDestinationEmpty = rootView.findViewById(id);
      if (ivListDestinationEmpty == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list. Several parameters share the
      // View type, so a swap would still compile but bind the wrong views.
      return new FragmentBusLineGoThereBinding((LinearLayout) rootView, etStart,
          ivBusLineSearchRoute, etEnd, clBusLineGoThereRoot, ivBusLineSwap, tvBusLineGoThereSearch,
          rvListHistoryDestinationList, rvListDestinationList, clSuggestSearchDestinationList,
          ivGoThereSuggestEmpty, clListDestinationList, ivListDestinationEmpty);
    }
    // The message ends with the resource name of the id that failed, which tells the maintainer
    // which view the layout lacks.
    String missingId = StringDecoder.decode("", "").concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
