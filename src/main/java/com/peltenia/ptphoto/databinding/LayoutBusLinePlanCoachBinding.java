/*
 * Holds the views of the layout_bus_line_plan_coach layout as final fields, so callers reach each
 * child without looking it up again. Both inflate overloads build the view tree and hand its root
 * to bind. bind finds eight children by ID in a fixed order, stops at the first one that is absent
 * and throws. The only constructor is private and is called only after every lookup has succeeded,
 * so a binding that is returned never holds a null view.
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

public final class LayoutBusLinePlanCoachBinding implements ViewBinding {
    /**
     * 根视图
     */
    @NonNull
    private final ShapeConstraintLayout rootView;
    /**
     * This is the same object as rootView, because bind passes the cast root for both arguments;
     * it is the root exposed under a public name.
     */
    @NonNull
    public final ShapeConstraintLayout layout;
    @NonNull
    public final ImageView icon1;
    @NonNull
    public final ImageView icon2;
    @NonNull
    public final ImageView line;
    /**
     * 时长
     */
    @NonNull
    public final TextView duration;
    /**
     * 终点站
     */
    @NonNull
    public final TextView endStation;
    /**
     * 方向
     */
    @NonNull
    public final TextView lineDirection;
    /**
     * 线路名称
     */
    @NonNull
    public final ShapeTextView lineName;
    /**
     * 起点站
     */
    @NonNull
    public final TextView startStation;

    private LayoutBusLinePlanCoachBinding(@NonNull ShapeConstraintLayout rootView,
            @NonNull ShapeConstraintLayout layout, @NonNull ImageView icon1,
            @NonNull ImageView icon2, @NonNull ImageView line, @NonNull TextView duration,
            @NonNull TextView endStation, @NonNull TextView lineDirection,
            @NonNull ShapeTextView lineName, @NonNull TextView startStation) {
        this.rootView = rootView;
        this.layout = layout;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.line = line;
        this.duration = duration;
        this.endStation = endStation;
        this.lineDirection = lineDirection;
        this.lineName = lineName;
        this.startStation = startStation;
    }

    @Override
    @NonNull
    public ShapeConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutBusLinePlanCoachBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root gets no layout params from a parent and stays detached; the
        // caller must add it to a view tree.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBusLinePlanCoachBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so it returns the layout's own root and not the
        // parent; when attaching is asked for, addView does it below. A null parent with
        // attachToParent set to true fails at addView.
        View root = inflater.inflate(R.layout.layout_bus_line_plan_coach, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBusLinePlanCoachBinding bind(@NonNull View rootView) {
        // The cast requires the layout's root to be a ShapeConstraintLayout; any other root type
        // throws ClassCastException before any child lookup.
        ShapeConstraintLayout layout = (ShapeConstraintLayout) rootView;
        // id always holds the ID of the lookup in progress, so after a break it names exactly the
        // child that was missing.
        int id;
        // Each failed lookup breaks out of this labelled block to the error code after it; a
        // binding is returned only if all eight lookups find a view.
        missingId: {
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
            ImageView line = rootView.findViewById(id);
            if (line == null) {
                break missingId;
            }

            id = R.id.tv_duration;
            TextView duration = rootView.findViewById(id);
            if (duration == null) {
                break missingId;
            }

            id = R.id.tv_end_station;
            TextView endStation = rootView.findViewById(id);
            if (endStation == null) {
                break missingId;
            }

            id = R.id.tv_line_direction;
            TextView lineDirection = rootView.findViewById(id);
            if (lineDirection == null) {
                break missingId;
            }

            id = R.id.tv_line_name;
            // The generic findViewById casts the result here, so a view with this ID but of
            // another class throws ClassCastException instead of the missing-view error.
            ShapeTextView lineName = rootView.findViewById(id);
            if (lineName == null) {
                break missingId;
            }

            id = R.id.tv_start_station;
            TextView startStation = rootView.findViewById(id);
            if (startStation == null) {
                break missingId;
            }

            return new LayoutBusLinePlanCoachBinding((ShapeConstraintLayout) rootView, layout,
                    icon1, icon2, line, duration, endStation, lineDirection, lineName,
                    startStation);
        }
        // Reached only through a break. getResourceName turns the numeric ID into its full
        // package:type/name form, so the message names the absent child, for example iv_line when
        // only that view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the StringDecoder.decode result followed by the resource name.
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
