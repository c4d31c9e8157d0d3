/*
 * Wraps the activity_web layout, whose only bound view is its LinearLayout root, in a binding
 * object. inflate inflates the layout and passes the root to bind, which casts it and stores it
 * for getRoot.
 */
package com.peltenia.ptphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.xzy.gjcxfwzs.R;
import com.peltenia.ptphoto.StringDecoder;

public final class ActivityWebBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    private ActivityWebBinding(@NonNull LinearLayout root) {
        this.root = root;
    }

    @NonNull
    public static ActivityWebBinding bind(@NonNull View rootView) {
        // With no child views to look up, a null root is the one failure bind reports. It does so
        // through a NullPointerException whose message comes from StringDecoder.decode alone, with
        // no resource name.
        if (rootView == null) {
            throw new NullPointerException(StringDecoder.decode("", ""));
        }

        // A root that is not a LinearLayout fails here with a ClassCastException.
        return new ActivityWebBinding((LinearLayout) rootView);
    }

    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View rootView = inflater.inflate(R.layout.activity_web, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
