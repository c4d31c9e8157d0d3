/*
 * Holds the two children of the layout_bus_line_plan_end layout, an icon and a text view, together
 * with its root. inflate builds the view tree and hands the root to bind. bind looks up iv_end and
 * then tv_end and throws on the first one that is missing, so any binding it returns holds
 * non-null views.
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

public final class LayoutBusLinePlanEndBinding implements ViewBinding {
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
    public final ImageView endIcon;
    @NonNull
    public final TextView endText;

    private LayoutBusLinePlanEndBinding(@NonNull ShapeConstraintLayout rootView,
            @NonNull ShapeConstraintLayout layout, @NonNull ImageView endIcon,
            @NonNull TextView endText) {
        this.rootView = rootView;
        this.layout = layout;
        this.endIcon = endIcon;
        this.endText = endText;
    }

    @Override
    @NonNull
    public ShapeConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutBusLinePlanEndBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBusLinePlanEndBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater returns the layout's own root because attaching is left to addView; a null
        // parent with attachToParent set to true fails there.
        View root = inflater.inflate(R.layout.layout_bus_line_plan_end, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBusLinePlanEndBinding bind(@NonNull View rootView) {
        // A root that is not a ShapeConstraintLayout throws ClassCastException before either
        // lookup runs.
        ShapeConstraintLayout layout = (ShapeConstraintLayout) rootView;
        int id;
        // id keeps the ID being looked up, so a break leaves it naming the missing child, iv_end
        // if both children are absent.
        missingId: {
            id = R.id.iv_end;
            ImageView endIcon = rootView.findViewById(id);
            if (endIcon == null) {
                break missingId;
            }

            id = R.id.tv_end;
            TextView endText = rootView.findViewById(id);
            if (endText == null) {
                break missingId;
            }

            return new LayoutBusLinePlanEndBinding((ShapeConstraintLayout) rootView, layout,
                    endIcon, endText);
        }
        // getResourceName gives the full name of the missing ID, which is appended to the
        // StringDecoder.decode result to form the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
