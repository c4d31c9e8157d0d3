/*
 * Gives typed access to the views of the fragment_home_music layout: two answer items with their
 * row containers, several images, a PAGView animation view and a title, all under a RelativeLayout
 * root. inflate builds the view tree and hands it to bind. bind searches ten ids in a fixed order
 * and either returns one holder with every field set or throws naming the first id that was not
 * found.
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
import com.peltenia.ptphoto.ui.widget.StrokeTextView;

import org.libpag.PAGView;

public final class FragmentHomeMusicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final StrokeTextView answerItemOne;

  @NonNull
  public final LinearLayout answerItemOneLiner;

  @NonNull
  public final StrokeTextView answerItemTwo;

  @NonNull
  public final LinearLayout answerItemTwoLiner;

  @NonNull
  public final RelativeLayout contentItem;

  @NonNull
  public final ImageView iconHomeMusciYb;

  /**
   * Filled from the view under icon_home_musci_zp_pag. The constructor parameter keeps that
   * id-based name, while the field uses a different one.
   */
  @NonNull
  public final PAGView musicZpPagView;

  @NonNull
  public final ImageView iconMusicalTrip;

  @NonNull
  public final ImageView questionNameBgLocal;

  @NonNull
  public final TextView title;

  /**
   * Called only from bind, once all ten views are found, so no field is null.
   */
  private FragmentHomeMusicBinding(@NonNull RelativeLayout rootView,
      @NonNull StrokeTextView answerItemOne, @NonNull LinearLayout answerItemOneLiner,
      @NonNull StrokeTextView answerItemTwo, @NonNull LinearLayout answerItemTwoLiner,
      @NonNull RelativeLayout contentItem, @NonNull ImageView iconHomeMusciYb,
      @NonNull PAGView iconHomeMusciZpPag, @NonNull ImageView iconMusicalTrip,
      @NonNull ImageView questionNameBgLocal, @NonNull TextView title) {
    this.rootView = rootView;
    this.answerItemOne = answerItemOne;
    this.answerItemOneLiner = answerItemOneLiner;
    this.answerItemTwo = answerItemTwo;
    this.answerItemTwoLiner = answerItemTwoLiner;
    this.contentItem = contentItem;
    this.iconHomeMusciYb = iconHomeMusciYb;
    this.musicZpPagView = iconHomeMusciZpPag;
    this.iconMusicalTrip = iconMusicalTrip;
    this.questionNameBgLocal = questionNameBgLocal;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens through addView after inflation, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeMusicBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // For example, if answer_item_two is absent, id is R.id.answer_item_two when the break runs,
    // and the two views already found are dropped.
    missingId: {
      id = R.id.answer_item_one;
      StrokeTextView answerItemOne = rootView.findViewById(id);
      if (answerItemOne == null) {
        break missingId;
      }

      id = R.id.answer_item_one_liner;
      LinearLayout answerItemOneLiner = rootView.findViewById(id);
      if (answerItemOneLiner == null) {
        break missingId;
      }

      id = R.id.answer_item_two;
      StrokeTextView answerItemTwo = rootView.findViewById(id);
      if (answerItemTwo == null) {
        break missingId;
      }

      id = R.id.answer_item_two_liner;
      LinearLayout answerItemTwoLiner = rootView.findViewById(id);
      if (answerItemTwoLiner == null) {
        break missingId;
      }

      id = R.id.content_item;
      RelativeLayout contentItem = rootView.findViewById(id);
      if (contentItem == null) {
        break missingId;
      }

      id = R.id.icon_home_musci_yb;
      ImageView iconHomeMusciYb = rootView.findViewById(id);
      if (iconHomeMusciYb == null) {
        break missingId;
      }

      id = R.id.icon_home_musci_zp_pag;
      PAGView iconHomeMusciZpPag = rootView.findViewById(id);
      if (iconHomeMusciZpPag == null) {
        break missingId;
      }

      id = R.id.icon_musical_trip;
      ImageView iconMusicalTrip = rootView.findViewById(id);
      if (iconMusicalTrip == null) {
        break missingId;
      }

      id = R.id.question_name_bg_local;
      ImageView questionNameBgLocal = rootView.findViewById(id);
      if (questionNameBgLocal == null) {
        break missingId;
      }

      // This id comes from an R class in a different package from the other ids. The lookup
      // succeeds only if the layout's title view carries exactly that id.
      id = com.kwad.sdk.R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a RelativeLayout; any other root type
      // throws ClassCastException here.
      return new FragmentHomeMusicBinding((RelativeLayout) rootView, answerItemOne,
          answerItemOneLiner, answerItemTwo, answerItemTwoLiner, contentItem, iconHomeMusciYb,
          iconHomeMusciZpPag, iconMusicalTrip, questionNameBgLocal, title);
    }
    // Converts the numeric id of the failed lookup to its resource name, so the thrown message
    // identifies which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
