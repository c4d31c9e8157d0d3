/*
 * Binds the activity_bus_line_go_there layout's views to typed final fields: a map view from the
 * com.baidu.mapapi library, several recycler views, two text inputs, three empty-state views and
 * four line-type ShapeTextViews, among others. Both inflate overloads end in bind, which looks up
 * thirty-four child views by id in a fixed order and passes them, together with the root, to the
 * private constructor. The first null lookup aborts with a NullPointerException naming that id, so
 * every field of a returned binding is non-null. The root ConstraintLayout fills two slots: the
 * private rootView returned by getRoot, and the public clSearchLine field.
 */
package com.peltenia.ptphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.baidu.mapapi.map.MapView;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.layout.ShapeRecyclerView;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.xzy.gjcxfwzs.R;
import com.peltenia.ptphoto.StringDecoder;
import com.peltenia.ptphoto.ui.widget.BusLineEmptyView;

/**
 * Only bind creates instances; every field is final and is set once in the constructor.
 */
public final class ActivityBusLineGoThereBinding implements ViewBinding {
  /**
   * The same object as clSearchLine; bind casts the inflated root to ConstraintLayout before
   * storing it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up first, by ad_container, so a layout that lacks it fails with the missing-view
   * exception before the root cast is reached.
   */
  @NonNull
  public final ShapeLinearLayout adContainer;

  @NonNull
  public final ConstraintLayout clHistory;

  @NonNull
  public final ConstraintLayout clMapContent;

  /** The root layout itself. */
  @NonNull
  public final ConstraintLayout clSearchLine;

  /** The view with id cl_search_line. */
  @NonNull
  public final ShapeConstraintLayout clSearchLineContainer;

  /** The view with id cl_search_line_container. */
  @NonNull
  public final ConstraintLayout clSearchLineContainer1;

  @NonNull
  public final ShapeConstraintLayout clStationTag;

  @NonNull
  public final ConstraintLayout clSuggestContent;

  /**
   * Three separate BusLineEmptyView fields, each bound to its own id (empty_view_record,
   * empty_view_search, empty_view_suggest); this class only holds them and never changes their
   * visibility.
   */
  @NonNull
  public final BusLineEmptyView emptyViewRecord;

  @NonNull
  public final BusLineEmptyView emptyViewSearch;

  @NonNull
  public final BusLineEmptyView emptyViewSuggest;

  /**
   * bind looks up et_search_end before et_search_start, so if both are absent only et_search_end
   * is named in the exception.
   */
  @NonNull
  public final EditText etSearchEnd;

  @NonNull
  public final EditText etSearchStart;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView ivEnd;

  @NonNull
  public final ImageView ivReset;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivStart;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final View line;

  @NonNull
  public final ShapeView lineView;

  @NonNull
  public final ShapeLinearLayout llSearch;

  @NonNull
  public final LinearLayout llSearchLine;

  /**
   * The com.baidu.mapapi map view, bound like any other view; this class forwards no lifecycle
   * calls to it.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final RecyclerView recyclerHistory;

  @NonNull
  public final RecyclerView recyclerSuggest;

  /**
   * rvSearchLine and rvSearchLine2 come from the ids rv_search_line and rv_search_line2 and are
   * typed as ShapeRecyclerView, unlike the plain RecyclerView history and suggest lists.
   */
  @NonNull
  public final ShapeRecyclerView rvSearchLine;

  @NonNull
  public final ShapeRecyclerView rvSearchLine2;

  @NonNull
  public final View topLine;

  @NonNull
  public final ShapeTextView tvDetailButton;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final ShapeTextView tvLineTypeBiking;

  @NonNull
  public final ShapeTextView tvLineTypeBus;

  @NonNull
  public final ShapeTextView tvLineTypeDrive;

  @NonNull
  public final ShapeTextView tvLineTypeWalk;

  /**
   * Parameter order must match the argument order in bind. The fifth parameter, clSearchLine,
   * receives the root, which shifts the cl_search_line view into clSearchLineContainer and the
   * cl_search_line_container view into clSearchLineContainer1.
   */
  private ActivityBusLineGoThereBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeLinearLayout adContainer, @NonNull ConstraintLayout clHistory,
      @NonNull ConstraintLayout clMapContent, @NonNull ConstraintLayout clSearchLine,
      @NonNull ShapeConstraintLayout clSearchLineContainer,
      @NonNull ConstraintLayout clSearchLineContainer1, @NonNull ShapeConstraintLayout clStationTag,
      @NonNull ConstraintLayout clSuggestContent, @NonNull BusLineEmptyView emptyViewRecord,
      @NonNull BusLineEmptyView emptyViewSearch, @NonNull BusLineEmptyView emptyViewSuggest,
      @NonNull EditText etSearchEnd, @NonNull EditText etSearchStart, @NonNull ImageView imgBack,
      @NonNull ImageView ivEnd, @NonNull ImageView ivReset, @NonNull ImageView ivSearch,
      @NonNull ImageView ivStart, @NonNull ImageView ivSwitch, @NonNull View line,
      @NonNull ShapeView lineView, @NonNull ShapeLinearLayout llSearch,
      @NonNull LinearLayout llSearchLine, @NonNull MapView mapView,
      @NonNull RecyclerView recyclerHistory, @NonNull RecyclerView recyclerSuggest,
      @NonNull ShapeRecyclerView rvSearchLine, @NonNull ShapeRecyclerView rvSearchLine2,
      @NonNull View topLine, @NonNull ShapeTextView tvDetailButton, @NonNull TextView tvHistory,
      @NonNull ShapeTextView tvLineTypeBiking, @NonNull ShapeTextView tvLineTypeBus,
      @NonNull ShapeTextView tvLineTypeDrive, @NonNull ShapeTextView tvLineTypeWalk) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.clHistory = clHistory;
    this.clMapContent = clMapContent;
    this.clSearchLine = clSearchLine;
    this.clSearchLineContainer = clSearchLineContainer;
    this.clSearchLineContainer1 = clSearchLineContainer1;
    this.clStationTag = clStationTag;
    this.clSuggestContent = clSuggestContent;
    this.emptyViewRecord = emptyViewRecord;
    this.emptyViewSearch = emptyViewSearch;
    this.emptyViewSuggest = emptyViewSuggest;
    this.etSearchEnd = etSearchEnd;
    this.etSearchStart = etSearchStart;
    this.imgBack = imgBack;
    this.ivEnd = ivEnd;
    this.ivReset = ivReset;
    this.ivSearch = ivSearch;
    this.ivStart = ivStart;
    this.ivSwitch = ivSwitch;
    this.line = line;
    this.lineView = lineView;
    this.llSearch = llSearch;
    this.llSearchLine = llSearchLine;
    this.mapView = mapView;
    this.recyclerHistory = recyclerHistory;
    this.recyclerSuggest = recyclerSuggest;
    this.rvSearchLine = rvSearchLine;
    this.rvSearchLine2 = rvSearchLine2;
    this.topLine = topLine;
    this.tvDetailButton = tvDetailButton;
    this.tvHistory = tvHistory;
    this.tvLineTypeBiking = tvLineTypeBiking;
    this.tvLineTypeBus = tvLineTypeBus;
    this.tvLineTypeDrive = tvLineTypeDrive;
    this.tvLineTypeWalk = tvLineTypeWalk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout instance that is stored in clSearchLine.
    return rootView;
  }

  @NonNull
  public static ActivityBusLineGoThereBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBusLineGoThereBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false in this call; parent is still passed so the root's layout
    // params are generated from it, and attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_bus_line_go_there, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null when attachToParent is true, because addView is
      // called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBusLineGoThereBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this labeled block to the code after it, where id still holds
    // the failing resource id; only the return at the end of the block avoids the throw.
    missingId: {
      id = R.id.ad_container;
      ShapeLinearLayout adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.cl_history;
      ConstraintLayout clHistory = rootView.findViewById(id);
      if (clHistory == null) {
        break missingId;
      }

      id = R.id.cl_map_content;
      ConstraintLayout clMapContent = rootView.findViewById(id);
      if (clMapContent == null) {
        break missingId;
      }

      // The cast runs after the first three lookups have succeeded, so a root that is not a
      // ConstraintLayout throws ClassCastException here; a missing view among those first three is
      // reported first instead.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.cl_search_line;
      ShapeConstraintLayout clSearchLine = rootView.findViewById(id);
      if (clSearchLine == null) {
        break missingId;
      }

      id = R.id.cl_search_line_container;
      ConstraintLayout clSearchLineContainer = rootView.findViewById(id);
      if (clSearchLineContainer == null) {
        break missingId;
      }

      id = R.id.cl_station_tag;
      ShapeConstraintLayout clStationTag = rootView.findViewById(id);
      if (clStationTag == null) {
        break missingId;
      }

      id = R.id.cl_suggest_content;
      ConstraintLayout clSuggestContent = rootView.findViewById(id);
      if (clSuggestContent == null) {
        break missingId;
      }

      id = R.id.empty_view_record;
      BusLineEmptyView emptyViewRecord = rootView.findViewById(id);
      if (emptyViewRecord == null) {
        break missingId;
      }

      id = R.id.empty_view_search;
      BusLineEmptyView emptyViewSearch = rootView.findViewById(id);
      if (emptyViewSearch == null) {
        break missingId;
      }

      id = R.id.empty_view_suggest;
      BusLineEmptyView emptyViewSuggest = rootView.findViewById(id);
      if (emptyViewSuggest == null) {
        break missingId;
      }

      id = R.id.et_search_end;
      EditText etSearchEnd = rootView.findViewById(id);
      if (etSearchEnd == null) {
        break missingId;
      }

      id = R.id.et_search_start;
      EditText etSearchStart = rootView.findViewById(id);
      if (etSearchStart == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.iv_end;
      ImageView ivEnd = rootView.findViewById(id);
      if (ivEnd == null) {
        break missingId;
      }

      id = R.id.iv_reset;
      ImageView ivReset = rootView.findViewById(id);
      if (ivReset == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_start;
      ImageView ivStart = rootView.findViewById(id);
      if (ivStart == null) {
        break missingId;
      }

      id = R.id.iv_switch;
      ImageView ivSwitch = rootView.findViewById(id);
      if (ivSwitch == null) {
        break missingId;
      }

      // line and top_line are bound as plain View, so callers get only View methods on them unless
      // they cast.
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line_view;
      ShapeView lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.ll_search;
      ShapeLinearLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.ll_search_line;
      LinearLayout llSearchLine = rootView.findViewById(id);
      if (llSearchLine == null) {
        break missingId;
      }

      id = R.id.map_view;
      MapView mapView = rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.recycler_history;
      RecyclerView recyclerHistory = rootView.findViewById(id);
      if (recyclerHistory == null) {
        break missingId;
      }

      id = R.id.recycler_suggest;
      RecyclerView recyclerSuggest = rootView.findViewById(id);
      if (recyclerSuggest == null) {
        break missingId;
      }

      id = R.id.rv_search_line;
      ShapeRecyclerView rvSearchLine = rootView.findViewById(id);
      if (rvSearchLine == null) {
        break missingId;
      }

      id = R.id.rv_search_line2;
      ShapeRecyclerView rvSearchLine2 = rootView.findViewById(id);
      if (rvSearchLine2 == null) {
        break missingId;
      }

      id = R.id.top_line;
      View topLine = rootView.findViewById(id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.tv_detail_button;
      ShapeTextView tvDetailButton = rootView.findViewById(id);
      if (tvDetailButton == null) {
        break missingId;
      }

      id = R.id.tv_history;
      TextView tvHistory = rootView.findViewById(id);
      if (tvHistory == null) {
        break missingId;
      }

      // The four line-type buttons are looked up last, so a missing one is reported only after all
      // thirty earlier lookups have succeeded.
      id = R.id.tv_line_type_biking;
      ShapeTextView tvLineTypeBiking = rootView.findViewById(id);
      if (tvLineTypeBiking == null) {
        break missingId;
      }

      id = R.id.tv_line_type_bus;
      ShapeTextView tvLineTypeBus = rootView.findViewById(id);
      if (tvLineTypeBus == null) {
        break missingId;
      }

      id = R.id.tv_line_type_drive;
      ShapeTextView tvLineTypeDrive = rootView.findViewById(id);
      if (tvLineTypeDrive == null) {
        break missingId;
      }

      id = R.id.tv_line_type_walk;
      ShapeTextView tvLineTypeWalk = rootView.findViewById(id);
      if (tvLineTypeWalk == null) {
        break missingId;
      }

      // The root layout is passed both as the root and as a view field.
      return new ActivityBusLineGoThereBinding(rootLayout, adContainer, clHistory,
          clMapContent, rootLayout, clSearchLine, clSearchLineContainer, clStationTag,
          clSuggestContent, emptyViewRecord, emptyViewSearch, emptyViewSuggest, etSearchEnd,
          etSearchStart, imgBack, ivEnd, ivReset, ivSearch, ivStart, ivSwitch, line, lineView,
          llSearch, llSearchLine, mapView, recyclerHistory, recyclerSuggest, rvSearchLine,
          rvSearchLine2, topLine, tvDetailButton, tvHistory, tvLineTypeBiking, tvLineTypeBus,
          tvLineTypeDrive, tvLineTypeWalk);
    }
    // For example, if map_view is absent, the lookups from ad_container through ll_search_line
    // have already succeeded, id equals R.id.map_view, and getResourceName gives a name of the
    // form package:id/map_view.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception message is the decoded prefix followed by that resource name.
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
