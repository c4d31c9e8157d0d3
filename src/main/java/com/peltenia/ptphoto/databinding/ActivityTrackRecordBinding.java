/*
 * Binds the activity_track_record layout to a typed binding object. The layout's root is a
 * ConstraintLayout holding one required FrameLayout child. Both inflate overloads inflate the
 * layout and hand the root to bind. bind looks up the container by id and throws a
 * NullPointerException carrying its resource name when it is missing.
 */
package com.peltenia.ptphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.xzy.gjcxfwzs.R;
import com.peltenia.ptphoto.StringDecoder;

public final class ActivityTrackRecordBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final FrameLayout container;

    private ActivityTrackRecordBinding(@NonNull ConstraintLayout root, @NonNull FrameLayout container) {
        this.root = root;
        this.container = container;
    }

    @NonNull
    public static ActivityTrackRecordBinding bind(@NonNull View rootView) {
        // The generic findViewById takes FrameLayout from the assignment, so a view of another
        // class under this id throws ClassCastException here.
        FrameLayout container = rootView.findViewById(R.id.container);
        if (container == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.container);
            throw new NullPointerException(StringDecoder.decode("", "").concat(resourceName));
        }

        return new ActivityTrackRecordBinding((ConstraintLayout) rootView, container);
    }

    @NonNull
    public static ActivityTrackRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTrackRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater gets false for attachment, so it returns the inflated root rather than
        // parent. A true flag then needs a non-null parent for the addView call below.
        View rootView = inflater.inflate(R.layout.activity_track_record, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
