/*
 * Holds the root of the layout_bus_line_plan_start layout and its two children, an icon and a text
 * view. inflate builds the view tree and passes it to bind. bind looks up iv_start and then
 * tv_start, throws on the first one missing, and otherwise builds the binding with both views
 * non-null.
 */
package com.peltenia.ptphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.xzy.gjcxfwzs.R;
import com.peltenia.ptphoto.StringDecoder;

public final class LayoutBusLinePlanStartBinding implements ViewBinding {
    /**
     * 根视图
     */
    @NonNull
    private final ShapeConstraintLayout rootView;
    /**
     * This is the same object as rootView, because bind passes the cast root for both arguments.
     */
    @NonNull
    public final ShapeConstraintLayout layout;
    @NonNull
    public final ImageView startIcon;
    @NonNull
    public final TextView startText;

    private LayoutBusLinePlanStartBinding(@NonNull ShapeConstraintLayout rootView,
            @NonNull ShapeConstraintLayout layout, @NonNull ImageView startIcon,
            @NonNull TextView startText) {
        this.rootView = rootView;
        this.layout = layout;
        this.startIcon = startIcon;
        this.startText = startText;
    }

    @Override
    @NonNull
    public ShapeConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutBusLinePlanStartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBusLinePlanStartBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach, so it returns the layout's own root; attaching happens at
        // addView only when requested, and a null parent fails there.
        View root = inflater.inflate(R.layout.layout_bus_line_plan_start, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBusLinePlanStartBinding bind(@NonNull View rootView) {
        // A root of any type other than ShapeConstraintLayout throws ClassCastException before
        // either lookup.
        ShapeConstraintLayout layout = (ShapeConstraintLayout) rootView;
        int id;
        // id records the current lookup, so after a break it names the missing child; iv_start is
        // reported when both children are absent.
        missingId: {
            id = R.id.iv_start;
            ImageView startIcon = rootView.findViewById(id);
            if (startIcon == null) {
                break missingId;
            }

            id = R.id.tv_start;
            TextView startText = rootView.findViewById(id);
            if (startText == null) {
                break missingId;
            }

            return new LayoutBusLinePlanStartBinding((ShapeConstraintLayout) rootView, layout,
                    startIcon, startText);
        }
        // getResourceName turns the failing ID into its full name, which is appended to the
        // StringDecoder.decode result for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
