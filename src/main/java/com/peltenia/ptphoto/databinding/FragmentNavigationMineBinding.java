/*
 * Binds the views of the fragment_navigation_mine layout: a content panel of rows (collect bus
 * line, feedback, more, privacy, user agreement, version), their icons, a background, a logo and
 * several text views, all under a NestedScrollView root. inflate produces the tree and hands it to
 * bind. bind looks up twenty ids in a fixed order and builds a holder only when every one is
 * found. A failed lookup stops the search at once and throws with that view's resource name, so
 * later ids are never searched.
 */
package com.peltenia.ptphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.xzy.gjcxfwzs.R;
import com.peltenia.ptphoto.StringDecoder;

public final class FragmentNavigationMineBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView icGjcxCollectBusLine;

  @NonNull
  public final ImageView icGjcxMineFeedback;

  @NonNull
  public final ImageView icGjcxMoreRight;

  @NonNull
  public final ImageView icGjcxMinePrimacyRight;

  @NonNull
  public final ImageView icGjcxMineUserRight;

  @NonNull
  public final ImageView icGjcxMineVersionRight;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ShapeLinearLayout llContent;

  @NonNull
  public final RelativeLayout rltCollectBusLine;

  @NonNull
  public final RelativeLayout rltFeedback;

  @NonNull
  public final RelativeLayout rltMore;

  /**
   * Typed as a plain View, so any view type carrying the rlt_more_line id is accepted.
   */
  @NonNull
  public final View rltMoreLine;

  @NonNull
  public final RelativeLayout rltPrivacy;

  @NonNull
  public final RelativeLayout rltUserAgreement;

  @NonNull
  public final RelativeLayout rltVersion;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvAppRecordNumber;

  @NonNull
  public final TextView tvUid;

  @NonNull
  public final TextView tvVersion;

  /**
   * Takes the root plus the twenty found views. Only bind calls this, after every lookup has
   * succeeded, so each field is set once and none is null.
   */
  private FragmentNavigationMineBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView icGjcxCollectBusLine, @NonNull ImageView icGjcxMineFeedback,
      @NonNull ImageView icGjcxMoreRight, @NonNull ImageView icGjcxMinePrimacyRight,
      @NonNull ImageView icGjcxMineUserRight, @NonNull ImageView icGjcxMineVersionRight,
      @NonNull ImageView ivBackground, @NonNull ImageView ivLogo,
      @NonNull ShapeLinearLayout llContent, @NonNull RelativeLayout rltCollectBusLine,
      @NonNull RelativeLayout rltFeedback, @NonNull RelativeLayout rltMore,
      @NonNull View rltMoreLine, @NonNull RelativeLayout rltPrivacy,
      @NonNull RelativeLayout rltUserAgreement, @NonNull RelativeLayout rltVersion,
      @NonNull TextView tvAppName, @NonNull TextView tvAppRecordNumber, @NonNull TextView tvUid,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.icGjcxCollectBusLine = icGjcxCollectBusLine;
    this.icGjcxMineFeedback = icGjcxMineFeedback;
    this.icGjcxMoreRight = icGjcxMoreRight;
    this.icGjcxMinePrimacyRight = icGjcxMinePrimacyRight;
    this.icGjcxMineUserRight = icGjcxMineUserRight;
    this.icGjcxMineVersionRight = icGjcxMineVersionRight;
    this.ivBackground = ivBackground;
    this.ivLogo = ivLogo;
    this.llContent = llContent;
    this.rltCollectBusLine = rltCollectBusLine;
    this.rltFeedback = rltFeedback;
    this.rltMore = rltMore;
    this.rltMoreLine = rltMoreLine;
    this.rltPrivacy = rltPrivacy;
    this.rltUserAgreement = rltUserAgreement;
    this.rltVersion = rltVersion;
    this.tvAppName = tvAppName;
    this.tvAppRecordNumber = tvAppRecordNumber;
    this.tvUid = tvUid;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNavigationMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root; the caller adds getRoot() to its own container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNavigationMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Attachment happens through
    // addView, so attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_navigation_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNavigationMineBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // For example, if rlt_more is absent, the first eleven lookups succeed and id is left as
    // R.id.rlt_more. The remaining eight ids are never searched, and rlt_more's resource name goes
    // into the thrown message.
    missingId: {
      id = R.id.ic_gjcx_collect_bus_line;
      ImageView icGjcxCollectBusLine = rootView.findViewById(id);
      if (icGjcxCollectBusLine == null) {
        break missingId;
      }

      id = R.id.ic_gjcx_mine_feedback;
      ImageView icGjcxMineFeedback = rootView.findViewById(id);
      if (icGjcxMineFeedback == null) {
        break missingId;
      }

      // The field icGjcxMoreRight is filled from the ic_gjcx_mine_more id. Renaming either side
      // means keeping this id-to-field pairing.
      id = R.id.ic_gjcx_mine_more;
      ImageView icGjcxMoreRight = rootView.findViewById(id);
      if (icGjcxMoreRight == null) {
        break missingId;
      }

      // Fills icGjcxMinePrimacyRight from the ic_gjcx_mine_privacy id.
      id = R.id.ic_gjcx_mine_privacy;
      ImageView icGjcxMinePrimacyRight = rootView.findViewById(id);
      if (icGjcxMinePrimacyRight == null) {
        break missingId;
      }

      // Fills icGjcxMineUserRight from the ic_gjcx_mine_user id.
      id = R.id.ic_gjcx_mine_user;
      ImageView icGjcxMineUserRight = rootView.findViewById(id);
      if (icGjcxMineUserRight == null) {
        break missingId;
      }

      // Fills icGjcxMineVersionRight from the ic_gjcx_mine_version id.
      id = R.id.ic_gjcx_mine_version;
      ImageView icGjcxMineVersionRight = rootView.findViewById(id);
      if (icGjcxMineVersionRight == null) {
        break missingId;
      }

      id = R.id.iv_background;
      ImageView ivBackground = rootView.findViewById(id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      // Typed as ShapeLinearLayout, so a plain LinearLayout under ll_content would fail this
      // assignment with ClassCastException.
      id = R.id.ll_content;
      ShapeLinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rlt_collect_bus_line;
      RelativeLayout rltCollectBusLine = rootView.findViewById(id);
      if (rltCollectBusLine == null) {
        break missingId;
      }

      id = R.id.rlt_feedback;
      RelativeLayout rltFeedback = rootView.findViewById(id);
      if (rltFeedback == null) {
        break missingId;
      }

      id = R.id.rlt_more;
      RelativeLayout rltMore = rootView.findViewById(id);
      if (rltMore == null) {
        break missingId;
      }

      // Typed as View, so unlike the other rlt lookups this accepts any view type.
      id = R.id.rlt_more_line;
      View rltMoreLine = rootView.findViewById(id);
      if (rltMoreLine == null) {
        break missingId;
      }

      id = R.id.rlt_privacy;
      RelativeLayout rltPrivacy = rootView.findViewById(id);
      if (rltPrivacy == null) {
        break missingId;
      }

      id = R.id.rlt_user_agreement;
      RelativeLayout rltUserAgreement = rootView.findViewById(id);
      if (rltUserAgreement == null) {
        break missingId;
      }

      id = R.id.rlt_version;
      RelativeLayout rltVersion = rootView.findViewById(id);
      if (rltVersion == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = rootView.findViewById(id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_app_record_number;
      TextView tvAppRecordNumber = rootView.findViewById(id);
      if (tvAppRecordNumber == null) {
        break missingId;
      }

      id = R.id.tv_uid;
      TextView tvUid = rootView.findViewById(id);
      if (tvUid == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      // The cast requires the given view to be a NestedScrollView; any other root type throws
      // ClassCastException before a holder exists.
      return new FragmentNavigationMineBinding((NestedScrollView) rootView, icGjcxCollectBusLine,
          icGjcxMineFeedback, icGjcxMoreRight, icGjcxMinePrimacyRight, icGjcxMineUserRight,
          icGjcxMineVersionRight, ivBackground, ivLogo, llContent, rltCollectBusLine, rltFeedback,
          rltMore, rltMoreLine, rltPrivacy, rltUserAgreement, rltVersion, tvAppName,
          tvAppRecordNumber, tvUid, tvVersion);
    }
    // Reached only through a break, so id always holds the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown message is the decoded prefix with that view's resource name appended.
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
