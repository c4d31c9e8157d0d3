/*
 * Binds the layout_bus_line_plan_bus resource to its root container and eight children: three
 * images and five text views, one of them a ShapeTextView for the line name. The inflate overloads
 * inflate the resource and delegate to bind. bind looks up every child once, in a fixed order, and
 * passes them all to the private constructor, so an instance exists only when all eight were
 * found.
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
import com.hjq.shape.view.ShapeTextView;
import com.xzy.gjcxfwzs.R;
import com.peltenia.ptphoto.StringDecoder;

public final class LayoutBusLinePlanBusBinding implements ViewBinding {
    @NonNull
    private final ShapeConstraintLayout rootView;

    /**
     * Refers to the same view as rootView, since bind passes the one cast root twice.
     */
    @NonNull
    public final ShapeConstraintLayout layout;

    @NonNull
    public final ImageView icon1;

    @NonNull
    public final ImageView icon2;

    @NonNull
    public final ImageView lineIcon;

    @NonNull
    public final TextView durationText;

    @NonNull
    public final TextView endStationText;

    @NonNull
    public final TextView lineDirectionText;

    @NonNull
    public final ShapeTextView lineNameText;

    @NonNull
    public final TextView startStationText;

    /**
     * Several parameters share the type TextView, so swapping two of them in a call still compiles
     * and only mislabels the fields.
     */
    private LayoutBusLinePlanBusBinding(@NonNull ShapeConstraintLayout rootView,
            @NonNull ShapeConstraintLayout layout, @NonNull ImageView icon1,
            @NonNull ImageView icon2, @NonNull ImageView lineIcon, @NonNull TextView durationText,
            @NonNull TextView endStationText, @NonNull TextView lineDirectionText,
            @NonNull ShapeTextView lineNameText, @NonNull TextView startStationText) {
        this.rootView = rootView;
        this.layout = layout;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.lineIcon = lineIcon;
        this.durationText = durationText;
        this.endStationText = endStationText;
        this.lineDirectionText = lineDirectionText;
        this.lineNameText = lineNameText;
        this.startStationText = startStationText;
    }

    @Override
    @NonNull
    public ShapeConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutBusLinePlanBusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBusLinePlanBusBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params at this step; it is added below when
        // attachToParent is true, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.layout_bus_line_plan_bus, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBusLinePlanBusBinding bind(@NonNull View rootView) {
        // Fails with ClassCastException before any lookup if the root is not a
        // ShapeConstraintLayout.
        ShapeConstraintLayout layout = (ShapeConstraintLayout) rootView;

        int id;
        // Children are checked in order: icon1, icon2, line icon, duration, end station,
        // direction, line name, start station. Each lookup first stores its id. For example, if
        // both icons and the line icon are found but tv_duration is not, the break leaves id equal
        // to R.id.tv_duration.
        missingId:
        {
            id = R.id.iv_icon1;
            ImageView icon1 = rootView.findViewById(id);
            if (icon1 == null) {
                break missingId;
            }

            id = R.id.iv_icon2;
            ImageView icon2 = rootView.findViewById(id);
            if (icon2 == null) {
                break missingId;
            }

            id = R.id.iv_line;
            ImageView lineIcon = rootView.findViewById(id);
            if (lineIcon == null) {
                break missingId;
            }

            id = R.id.tv_duration;
            TextView durationText = rootView.findViewById(id);
            if (durationText == null) {
                break missingId;
            }

            id = R.id.tv_end_station;
            TextView endStationText = rootView.findViewById(id);
            if (endStationText == null) {
                break missingId;
            }

            id = R.id.tv_line_direction;
            TextView lineDirectionText = rootView.findViewById(id);
            if (lineDirectionText == null) {
                break missingId;
            }

            id = R.id.tv_line_name;
            // This is the only child typed ShapeTextView. A plain TextView under tv_line_name
            // makes this assignment throw ClassCastException.
            ShapeTextView lineNameText = rootView.findViewById(id);
            if (lineNameText == null) {
                break missingId;
            }

            id = R.id.tv_start_station;
            TextView startStationText = rootView.findViewById(id);
            if (startStationText == null) {
                break missingId;
            }

            // The argument order must match the constructor's parameter order, because the several
            // TextView arguments would otherwise land in the wrong fields unnoticed.
            return new LayoutBusLinePlanBusBinding((ShapeConstraintLayout) rootView, layout, icon1,
                icon2, lineIcon, durationText, endStationText, lineDirectionText, lineNameText,
                startStationText);
        }
        // Reached only by a break. The message ends with the resource name of the first child not
        // found.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(resourceName));
    }

}
