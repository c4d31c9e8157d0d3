/*
 * Binds the minimap layout: a RelativeLayout root with 22 child views, made up of nine buttons,
 * four LinearLayouts, three RelativeLayouts, one EditText, one ImageView, two TextViews and two
 * RecyclerViews. The inflate overloads create the tree and pass it to bind. bind resolves every
 * child in declaration order, so adding a view to the layout has no effect here until a lookup and
 * field are added. Any missing id aborts with a NullPointerException naming it; otherwise all
 * views go to the private constructor in the same order.
 */
package com.peltenia.ptphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.xzy.gjcxfwzs.R;
import com.peltenia.ptphoto.StringDecoder;

public final class MinimapLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnEnlarge;

  @NonNull
  public final Button btnFullView;

  @NonNull
  public final Button btnHide;

  @NonNull
  public final Button btnHideBtn;

  /**
   * Although named like a button, this is a LinearLayout container, likely holding several of the
   * buttons; its actual children are defined by the layout, not here.
   */
  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final LinearLayout btnLayoutLeft;

  @NonNull
  public final Button btnMove;

  @NonNull
  public final Button btnNavimode;

  @NonNull
  public final Button btnOpenBg;

  @NonNull
  public final Button btnStop;

  @NonNull
  public final Button btnTouchable;

  @NonNull
  public final RelativeLayout enlargeMapLayout;

  /**
   * An EditText, so its content is editable input rather than fixed text; this class reads nothing
   * from it, and any parsing of its value happens in callers.
   */
  @NonNull
  public final EditText enlargeMapSize;

  @NonNull
  public final LinearLayout guideInfo;

  @NonNull
  public final ImageView guideinfoIcon;

  @NonNull
  public final TextView guideinfoTxt;

  /**
   * RecyclerViews show nothing until given an adapter and layout manager; bind only locates this
   * one and configures neither.
   */
  @NonNull
  public final RecyclerView laneLineList;

  @NonNull
  public final LinearLayout naviMode;

  /**
   * Also a RecyclerView despite the Layout suffix, so it needs the same adapter setup as
   * laneLineList.
   */
  @NonNull
  public final RecyclerView naviModeTypeLayout;

  @NonNull
  public final RelativeLayout relativeBottomLayout;

  @NonNull
  public final RelativeLayout relativeTopLayout;

  @NonNull
  public final TextView speedTxt;

  private MinimapLayoutBinding(@NonNull RelativeLayout rootView, @NonNull Button btnEnlarge,
      @NonNull Button btnFullView, @NonNull Button btnHide, @NonNull Button btnHideBtn,
      @NonNull LinearLayout btnLayout, @NonNull LinearLayout btnLayoutLeft,
      @NonNull Button btnMove, @NonNull Button btnNavimode, @NonNull Button btnOpenBg,
      @NonNull Button btnStop, @NonNull Button btnTouchable,
      @NonNull RelativeLayout enlargeMapLayout, @NonNull EditText enlargeMapSize,
      @NonNull LinearLayout guideInfo, @NonNull ImageView guideinfoIcon,
      @NonNull TextView guideinfoTxt, @NonNull RecyclerView laneLineList,
      @NonNull LinearLayout naviMode, @NonNull RecyclerView naviModeTypeLayout,
      @NonNull RelativeLayout relativeBottomLayout, @NonNull RelativeLayout relativeTopLayout,
      @NonNull TextView speedTxt) {
    this.rootView = rootView;
    this.btnEnlarge = btnEnlarge;
    this.btnFullView = btnFullView;
    this.btnHide = btnHide;
    this.btnHideBtn = btnHideBtn;
    this.btnLayout = btnLayout;
    this.btnLayoutLeft = btnLayoutLeft;
    this.btnMove = btnMove;
    this.btnNavimode = btnNavimode;
    this.btnOpenBg = btnOpenBg;
    this.btnStop = btnStop;
    this.btnTouchable = btnTouchable;
    this.enlargeMapLayout = enlargeMapLayout;
    this.enlargeMapSize = enlargeMapSize;
    this.guideInfo = guideInfo;
    this.guideinfoIcon = guideinfoIcon;
    this.guideinfoTxt = guideinfoTxt;
    this.laneLineList = laneLineList;
    this.naviMode = naviMode;
    this.naviModeTypeLayout = naviModeTypeLayout;
    this.relativeBottomLayout = relativeBottomLayout;
    this.relativeTopLayout = relativeTopLayout;
    this.speedTxt = speedTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MinimapLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching, leaving the root detached with default layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MinimapLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root equal to the minimap's RelativeLayout root. Passing true would return the
    // parent instead, and the cast in bind would then apply to the wrong view.
    View root = inflater.inflate(R.layout.minimap_layout, parent, false);
    if (attachToParent) {
      // Only on request; attachToParent true with a null parent would throw here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MinimapLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in this order, so a layout missing both btn_hide and speed_txt reports
      // btn_hide, the earlier of the two.
      id = R.id.btn_enlarge;
      Button btnEnlarge = rootView.findViewById(id);
      if (btnEnlarge == null) {
        break missingId;
      }

      // Ids are matched exactly, case included, so this lookup needs btn_fullView spelled that way
      // in the layout.
      id = R.id.btn_fullView;
      Button btnFullView = rootView.findViewById(id);
      if (btnFullView == null) {
        break missingId;
      }

      id = R.id.btn_hide;
      Button btnHide = rootView.findViewById(id);
      if (btnHide == null) {
        break missingId;
      }

      id = R.id.btn_hide_btn;
      Button btnHideBtn = rootView.findViewById(id);
      if (btnHideBtn == null) {
        break missingId;
      }

      id = R.id.btn_layout;
      LinearLayout btnLayout = rootView.findViewById(id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.btn_layout_left;
      LinearLayout btnLayoutLeft = rootView.findViewById(id);
      if (btnLayoutLeft == null) {
        break missingId;
      }

      id = R.id.btn_move;
      Button btnMove = rootView.findViewById(id);
      if (btnMove == null) {
        break missingId;
      }

      // The id btn_navimode is lower case while the field is btnNavimode; the match is made only
      // through this id constant.
      id = R.id.btn_navimode;
      Button btnNavimode = rootView.findViewById(id);
      if (btnNavimode == null) {
        break missingId;
      }

      id = R.id.btn_open_bg;
      Button btnOpenBg = rootView.findViewById(id);
      if (btnOpenBg == null) {
        break missingId;
      }

      id = R.id.btn_stop;
      Button btnStop = rootView.findViewById(id);
      if (btnStop == null) {
        break missingId;
      }

      id = R.id.btn_touchable;
      Button btnTouchable = rootView.findViewById(id);
      if (btnTouchable == null) {
        break missingId;
      }

      id = R.id.enlarge_map_layout;
      RelativeLayout enlargeMapLayout = rootView.findViewById(id);
      if (enlargeMapLayout == null) {
        break missingId;
      }

      id = R.id.enlarge_map_size;
      EditText enlargeMapSize = rootView.findViewById(id);
      if (enlargeMapSize == null) {
        break missingId;
      }

      id = R.id.guide_info;
      LinearLayout guideInfo = rootView.findViewById(id);
      if (guideInfo == null) {
        break missingId;
      }

      // guideinfo_icon and guideinfo_txt are looked up from the root, not from guideInfo. The
      // layout can nest them anywhere and the lookup still succeeds, as long as each id appears in
      // the tree.
      id = R.id.guideinfo_icon;
      ImageView guideinfoIcon = rootView.findViewById(id);
      if (guideinfoIcon == null) {
        break missingId;
      }

      id = R.id.guideinfo_txt;
      TextView guideinfoTxt = rootView.findViewById(id);
      if (guideinfoTxt == null) {
        break missingId;
      }

      id = R.id.lane_line_list;
      RecyclerView laneLineList = rootView.findViewById(id);
      if (laneLineList == null) {
        break missingId;
      }

      id = R.id.navi_mode;
      LinearLayout naviMode = rootView.findViewById(id);
      if (naviMode == null) {
        break missingId;
      }

      id = R.id.navi_mode_type_layout;
      RecyclerView naviModeTypeLayout = rootView.findViewById(id);
      if (naviModeTypeLayout == null) {
        break missingId;
      }

      id = R.id.relative_bottom_layout;
      RelativeLayout relativeBottomLayout = rootView.findViewById(id);
      if (relativeBottomLayout == null) {
        break missingId;
      }

      id = R.id.relative_top_layout;
      RelativeLayout relativeTopLayout = rootView.findViewById(id);
      if (relativeTopLayout == null) {
        break missingId;
      }

      id = R.id.speed_txt;
      TextView speedTxt = rootView.findViewById(id);
      if (speedTxt == null) {
        break missingId;
      }

      // The 23 arguments must stay in constructor parameter order; several share a type (nine
      // Buttons), so a swap would still compile but bind views to the wrong fields.
      return new MinimapLayoutBinding((RelativeLayout) rootView, btnEnlarge, btnFullView, btnHide,
          btnHideBtn, btnLayout, btnLayoutLeft, btnMove, btnNavimode, btnOpenBg, btnStop,
          btnTouchable, enlargeMapLayout, enlargeMapSize, guideInfo, guideinfoIcon, guideinfoTxt,
          laneLineList, naviMode, naviModeTypeLayout, relativeBottomLayout, relativeTopLayout,
          speedTxt);
    }
    // getResourceName turns the failed id into its full resource name, which is then appended to
    // the exception message so the missing view is identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
