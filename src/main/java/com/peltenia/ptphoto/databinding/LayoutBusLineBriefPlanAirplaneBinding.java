/*
 * Holds typed references to the root container, arrow image and description text of the
 * layout_bus_line_brief_plan_airplane resource. Both inflate overloads inflate that resource and
 * pass its root to bind. bind finds each child by id once and stores it in a final field, so
 * callers can read the views later without searching again.
 */
package com.peltenia.ptphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.xzy.gjcxfwzs.R;
import com.peltenia.ptphoto.StringDecoder;

public final class LayoutBusLineBriefPlanAirplaneBinding implements ViewBinding {
    @NonNull
    private final ShapeConstraintLayout rootView;

    @NonNull
    public final ShapeConstraintLayout layout;

    @NonNull
    public final ImageView arrowIcon;

    @NonNull
    public final ShapeTextView descText;

    private LayoutBusLineBriefPlanAirplaneBinding(@NonNull ShapeConstraintLayout rootView,
            @NonNull ShapeConstraintLayout layout, @NonNull ImageView arrowIcon,
            @NonNull ShapeTextView descText) {
        this.rootView = rootView;
        this.layout = layout;
        this.arrowIcon = arrowIcon;
        this.descText = descText;
    }

    @Override
    @NonNull
    public ShapeConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutBusLineBriefPlanAirplaneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBusLineBriefPlanAirplaneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets its layout params, and the root is added by
        // hand below. If attachToParent is true, parent must not be null, or addView throws.
        View root = inflater.inflate(R.layout.layout_bus_line_brief_plan_airplane, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBusLineBriefPlanAirplaneBinding bind(@NonNull View rootView) {
        // Throws ClassCastException if the resource's root is not a ShapeConstraintLayout.
        ShapeConstraintLayout layout = (ShapeConstraintLayout) rootView;

        int id;
        // id is set before each lookup, so after a break it holds the id of the first child that
        // was not found.
        missingId:
        {
            id = R.id.iv_arrow;
            ImageView arrowIcon = rootView.findViewById(id);
            if (arrowIcon == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            ShapeTextView descText = rootView.findViewById(id);
            if (descText == null) {
                break missingId;
            }

            return new LayoutBusLineBriefPlanAirplaneBinding((ShapeConstraintLayout) rootView, layout, arrowIcon, descText);
        }
        // Reached only by a break. The exception message ends with the resource name of the
        // missing view, taken from the id left above.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(resourceName));
    }

}
