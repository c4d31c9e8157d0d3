/*
 * Binds the onsdk_enlarge_map_layout layout, whose LinearLayout root contains a RelativeLayout and
 * a TextView. inflate inflates the layout and delegates to bind. bind checks both ids in turn and
 * builds the instance only when both views exist, and otherwise throws a NullPointerException
 * naming the missing id.
 */
package com.peltenia.ptphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.xzy.gjcxfwzs.R;
import com.peltenia.ptphoto.StringDecoder;

public final class OnsdkEnlargeMapLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout enlargeMap;

    @NonNull
    public final TextView enlargeMessage;

    private OnsdkEnlargeMapLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout enlargeMap, @NonNull TextView enlargeMessage) {
        this.rootView = rootView;
        this.enlargeMap = enlargeMap;
        this.enlargeMessage = enlargeMessage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OnsdkEnlargeMapLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so no parent-derived layout params are set on the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OnsdkEnlargeMapLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, the inflater returns the layout root, not parent, so bind gets
        // the right view.
        View root = inflater.inflate(R.layout.onsdk_enlarge_map_layout, parent, false);
        // Requires a non-null parent when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OnsdkEnlargeMapLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required child view that is missing.
        int id;
        // The last id assigned before a break is the one reported. If enlarge_message alone is
        // missing, the message names enlarge_message.
        missingId: {
            id = R.id.enlarge_map;
            RelativeLayout enlargeMap = rootView.findViewById(id);
            if (enlargeMap == null) {
                break missingId;
            }

            id = R.id.enlarge_message;
            TextView enlargeMessage = rootView.findViewById(id);
            if (enlargeMessage == null) {
                break missingId;
            }

            // A root of any type other than LinearLayout makes this cast throw ClassCastException.
            return new OnsdkEnlargeMapLayoutBinding((LinearLayout) rootView, enlargeMap,
                    enlargeMessage);
        }
        // getResourceName gives the full package:type/entry name of the failing id.
        String missingId = StringDecoder.decode("", "").concat(rootView.getResources().getResourceName(id));
        throw new NullPointerException(missingId);
    }
}
