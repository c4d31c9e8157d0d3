/*
 * Binds the custom_desk_widget_layout_type_one layout, whose RelativeLayout root holds a
 * background image, three image and text pairs, four notice RelativeLayouts and a fourth notice's
 * own image and three texts. inflate creates the views and hands the root to bind. bind fetches
 * the required children one by one and passes all eighteen views to the private constructor.
 * containerLayout is not looked up by id: it is the root itself, so it and getRoot() return the
 * same object. The first id that is not found stops the chain with a NullPointerException naming
 * that resource.
 */
package com.peltenia.ptphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.xzy.gjcxfwzs.R;
import com.peltenia.ptphoto.StringDecoder;

public final class CustomDeskWidgetLayoutTypeOneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bgImg;

  /**
   * Always the same view as rootView, because bind sets it by casting the root and not through
   * findViewById.
   */
  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final ImageView imageBg1;

  @NonNull
  public final ImageView imageBg2;

  @NonNull
  public final ImageView imageBg3;

  @NonNull
  public final RelativeLayout noticeItem1;

  @NonNull
  public final RelativeLayout noticeItem2;

  @NonNull
  public final RelativeLayout noticeItem3;

  @NonNull
  public final RelativeLayout noticeItem4;

  @NonNull
  public final ImageView noticeItem4Bg4;

  @NonNull
  public final TextView noticeItem4Content1;

  @NonNull
  public final TextView noticeItem4Content2;

  @NonNull
  public final TextView noticeItem4Content3;

  @NonNull
  public final TextView textContent1;

  @NonNull
  public final TextView textContent2;

  @NonNull
  public final TextView textContent3;

  @NonNull
  public final LinearLayout titleItem;

  private CustomDeskWidgetLayoutTypeOneBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bgImg, @NonNull RelativeLayout containerLayout,
      @NonNull ImageView imageBg1, @NonNull ImageView imageBg2, @NonNull ImageView imageBg3,
      @NonNull RelativeLayout noticeItem1, @NonNull RelativeLayout noticeItem2,
      @NonNull RelativeLayout noticeItem3, @NonNull RelativeLayout noticeItem4,
      @NonNull ImageView noticeItem4Bg4, @NonNull TextView noticeItem4Content1,
      @NonNull TextView noticeItem4Content2, @NonNull TextView noticeItem4Content3,
      @NonNull TextView textContent1, @NonNull TextView textContent2, @NonNull TextView textContent3,
      @NonNull LinearLayout titleItem) {
    this.rootView = rootView;
    this.bgImg = bgImg;
    this.containerLayout = containerLayout;
    this.imageBg1 = imageBg1;
    this.imageBg2 = imageBg2;
    this.imageBg3 = imageBg3;
    this.noticeItem1 = noticeItem1;
    this.noticeItem2 = noticeItem2;
    this.noticeItem3 = noticeItem3;
    this.noticeItem4 = noticeItem4;
    this.noticeItem4Bg4 = noticeItem4Bg4;
    this.noticeItem4Content1 = noticeItem4Content1;
    this.noticeItem4Content2 = noticeItem4Content2;
    this.noticeItem4Content3 = noticeItem4Content3;
    this.textContent1 = textContent1;
    this.textContent2 = textContent2;
    this.textContent3 = textContent3;
    this.titleItem = titleItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDeskWidgetLayoutTypeOneBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no parent-specific layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDeskWidgetLayoutTypeOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is forced to false so the inflater returns the layout's own root rather than parent;
    // when attachToParent is true the root is added below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_desk_widget_layout_type_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDeskWidgetLayoutTypeOneBinding bind(@NonNull View rootView) {
    // Finds each child view in turn; the first missing id is reported by its resource name.
    int id;
    missingId: {
      // bg_img is checked before the root is cast, so a missing bg_img is reported even when the
      // root is not a RelativeLayout.
      id = R.id.bg_img;
      ImageView bgImg = rootView.findViewById(id);
      if (bgImg == null) {
        break missingId;
      }

      // No lookup and no null check here. The cast throws ClassCastException if the root is not a
      // RelativeLayout, and it runs only after bg_img has been found.
      RelativeLayout containerLayout = (RelativeLayout) rootView;

      id = R.id.image_bg1;
      ImageView imageBg1 = rootView.findViewById(id);
      if (imageBg1 == null) {
        break missingId;
      }

      id = R.id.image_bg2;
      ImageView imageBg2 = rootView.findViewById(id);
      if (imageBg2 == null) {
        break missingId;
      }

      id = R.id.image_bg3;
      ImageView imageBg3 = rootView.findViewById(id);
      if (imageBg3 == null) {
        break missingId;
      }

      id = R.id.notice_item1;
      RelativeLayout noticeItem1 = rootView.findViewById(id);
      if (noticeItem1 == null) {
        break missingId;
      }

      id = R.id.notice_item2;
      RelativeLayout noticeItem2 = rootView.findViewById(id);
      if (noticeItem2 == null) {
        break missingId;
      }

      id = R.id.notice_item3;
      RelativeLayout noticeItem3 = rootView.findViewById(id);
      if (noticeItem3 == null) {
        break missingId;
      }

      id = R.id.notice_item4;
      RelativeLayout noticeItem4 = rootView.findViewById(id);
      if (noticeItem4 == null) {
        break missingId;
      }

      // Like every lookup in this method, this one searches from the root and not from
      // noticeItem4, so the first view in the tree with this id is taken wherever it sits.
      id = R.id.notice_item4_bg4;
      ImageView noticeItem4Bg4 = rootView.findViewById(id);
      if (noticeItem4Bg4 == null) {
        break missingId;
      }

      id = R.id.notice_item4_content1;
      TextView noticeItem4Content1 = rootView.findViewById(id);
      if (noticeItem4Content1 == null) {
        break missingId;
      }

      id = R.id.notice_item4_content2;
      TextView noticeItem4Content2 = rootView.findViewById(id);
      if (noticeItem4Content2 == null) {
        break missingId;
      }

      id = R.id.notice_item4_content3;
      TextView noticeItem4Content3 = rootView.findViewById(id);
      if (noticeItem4Content3 == null) {
        break missingId;
      }

      id = R.id.text_content1;
      TextView textContent1 = rootView.findViewById(id);
      if (textContent1 == null) {
        break missingId;
      }

      id = R.id.text_content2;
      TextView textContent2 = rootView.findViewById(id);
      if (textContent2 == null) {
        break missingId;
      }

      id = R.id.text_content3;
      TextView textContent3 = rootView.findViewById(id);
      if (textContent3 == null) {
        break missingId;
      }

      id = R.id.title_item;
      LinearLayout titleItem = rootView.findViewById(id);
      if (titleItem == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as containerLayout, so both fields
      // point at one view.
      return new CustomDeskWidgetLayoutTypeOneBinding((RelativeLayout) rootView, bgImg,
          containerLayout, imageBg1, imageBg2, imageBg3, noticeItem1, noticeItem2, noticeItem3,
          noticeItem4, noticeItem4Bg4, noticeItem4Content1, noticeItem4Content2, noticeItem4Content3,
          textContent1, textContent2, textContent3, titleItem);
    }
    // The labelled block exits only by return or break, so reaching this line means id holds the
    // failed lookup. If text_content2 is missing, for example, the fourteen earlier lookups
    // succeeded and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "")
            .concat(missingId));
  }
}
