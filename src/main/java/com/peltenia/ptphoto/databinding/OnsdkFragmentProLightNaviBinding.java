/*
 * Binds the onsdk_fragment_pro_light_navi layout, whose FrameLayout root has a single required
 * FrameLayout child, content_container. Both inflate overloads end in bind. With only one lookup,
 * bind checks it directly without a labelled block, and either returns the binding or throws a
 * NullPointerException naming the id.
 */
package com.peltenia.ptphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.xzy.gjcxfwzs.R;
import com.peltenia.ptphoto.StringDecoder;

public final class OnsdkFragmentProLightNaviBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout contentContainer;

    private OnsdkFragmentProLightNaviBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout contentContainer) {
        this.rootView = rootView;
        this.contentContainer = contentContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OnsdkFragmentProLightNaviBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root without parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OnsdkFragmentProLightNaviBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the returned view is the layout root that bind expects.
        View root = inflater.inflate(R.layout.onsdk_fragment_pro_light_navi, parent, false);
        // Requires parent to be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OnsdkFragmentProLightNaviBinding bind(@NonNull View rootView) {
        int id = R.id.content_container;
        FrameLayout contentContainer = rootView.findViewById(id);
        if (contentContainer == null) {
            // Builds the message from the decoded prefix followed by the id's package:type/entry
            // resource name.
            String missingId = StringDecoder.decode("", "").concat(rootView.getResources().getResourceName(id));
            throw new NullPointerException(missingId);
        }
        // The cast throws ClassCastException if the root is not a FrameLayout.
        return new OnsdkFragmentProLightNaviBinding((FrameLayout) rootView, contentContainer);
    }
}
