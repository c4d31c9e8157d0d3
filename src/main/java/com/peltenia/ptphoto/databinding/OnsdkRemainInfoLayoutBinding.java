/*
 * Binds the onsdk_remain_info_layout layout, whose LinearLayout root holds two TextViews. inflate
 * inflates the layout and passes the root to bind. bind checks arrive_info and then remain_info,
 * and returns an instance only if both are found. Otherwise it throws a NullPointerException
 * naming the first missing id.
 */
package com.peltenia.ptphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.xzy.gjcxfwzs.R;
import com.peltenia.ptphoto.StringDecoder;

public final class OnsdkRemainInfoLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView arriveInfo;

    @NonNull
    public final TextView remainInfo;

    private OnsdkRemainInfoLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull TextView arriveInfo, @NonNull TextView remainInfo) {
        this.rootView = rootView;
        this.arriveInfo = arriveInfo;
        this.remainInfo = remainInfo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OnsdkRemainInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is supplied, so the root's layout_ attributes are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OnsdkRemainInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, the inflater returns this layout's root rather than parent.
        View root = inflater.inflate(R.layout.onsdk_remain_info_layout, parent, false);
        // attachToParent true needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OnsdkRemainInfoLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required child view that is missing.
        int id;
        // Whichever id was set last before a break is reported. If both views are missing, only
        // arrive_info is named, because it is checked first.
        missingId: {
            id = R.id.arrive_info;
            TextView arriveInfo = rootView.findViewById(id);
            if (arriveInfo == null) {
                break missingId;
            }

            id = R.id.remain_info;
            TextView remainInfo = rootView.findViewById(id);
            if (remainInfo == null) {
                break missingId;
            }

            // A non-LinearLayout root makes this cast throw ClassCastException.
            return new OnsdkRemainInfoLayoutBinding((LinearLayout) rootView, arriveInfo,
                    remainInfo);
        }
        // The missing id's resource name is appended to the decoded prefix to form the exception
        // message.
        String missingId = StringDecoder.decode("", "").concat(rootView.getResources().getResourceName(id));
        throw new NullPointerException(missingId);
    }
}
