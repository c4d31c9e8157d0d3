/*
 * Binds the onsdk_fragment_light_navi layout, which has a FrameLayout root and fourteen children:
 * text views, buttons, a FrameLayout container and an ImageView. The inflate overloads inflate the
 * layout and pass it to bind. bind looks each child up by id in a fixed order and stops at the
 * first absent one. On success it passes all fourteen references, in that same order, to the
 * private constructor. On failure it throws a NullPointerException whose message ends with the
 * missing id's resource name.
 */
package com.peltenia.ptphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.xzy.gjcxfwzs.R;
import com.peltenia.ptphoto.StringDecoder;

/**
 * Every public field is non-null and final, so code holding an instance can use any of the
 * fourteen views without checks.
 */
public final class OnsdkFragmentLightNaviBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView allDistance;

    @NonNull
    public final TextView allTime;

    @NonNull
    public final FrameLayout contentContainer;

    @NonNull
    public final TextView distance;

    @NonNull
    public final TextView lights;

    @NonNull
    public final Button motoRoutePlan;

    @NonNull
    public final Button pronavi;

    @NonNull
    public final TextView remainDistance;

    @NonNull
    public final TextView remainTime;

    @NonNull
    public final TextView routeName;

    @NonNull
    public final Button routePlan;

    @NonNull
    public final Button routeResult;

    @NonNull
    public final Button truckRoutePlan;

    /**
     * Its id is R.id.turnIcon, written in camel case unlike the other ids here, so renaming this
     * field alone does not change the lookup.
     */
    @NonNull
    public final ImageView turnIcon;

    /**
     * The argument order must match the call in bind, because several parameters share the types
     * TextView and Button. Swapping two of them would compile but bind the wrong views.
     */
    private OnsdkFragmentLightNaviBinding(@NonNull FrameLayout rootView,
            @NonNull TextView allDistance, @NonNull TextView allTime,
            @NonNull FrameLayout contentContainer, @NonNull TextView distance,
            @NonNull TextView lights, @NonNull Button motoRoutePlan, @NonNull Button pronavi,
            @NonNull TextView remainDistance, @NonNull TextView remainTime,
            @NonNull TextView routeName, @NonNull Button routePlan, @NonNull Button routeResult,
            @NonNull Button truckRoutePlan, @NonNull ImageView turnIcon) {
        this.rootView = rootView;
        this.allDistance = allDistance;
        this.allTime = allTime;
        this.contentContainer = contentContainer;
        this.distance = distance;
        this.lights = lights;
        this.motoRoutePlan = motoRoutePlan;
        this.pronavi = pronavi;
        this.remainDistance = remainDistance;
        this.remainTime = remainTime;
        this.routeName = routeName;
        this.routePlan = routePlan;
        this.routeResult = routeResult;
        this.truckRoutePlan = truckRoutePlan;
        this.turnIcon = turnIcon;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OnsdkFragmentLightNaviBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes are not turned into layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OnsdkFragmentLightNaviBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false gives the root parent-derived layout params while
        // returning the root itself for bind.
        View root = inflater.inflate(R.layout.onsdk_fragment_light_navi, parent, false);
        // attachToParent true requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // A missing child makes bind throw after the root has already been added to parent.
        return bind(root);
    }

    @NonNull
    public static OnsdkFragmentLightNaviBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required child view that is missing.
        int id;
        // id is reassigned before each lookup, so a break reports the failing view. For example,
        // with only route_plan missing, the first ten lookups succeed, id holds R.id.route_plan,
        // and the last three lookups never run.
        missingId: {
            id = R.id.all_distance;
            TextView allDistance = rootView.findViewById(id);
            if (allDistance == null) {
                break missingId;
            }

            id = R.id.all_time;
            TextView allTime = rootView.findViewById(id);
            if (allTime == null) {
                break missingId;
            }

            id = R.id.content_container;
            FrameLayout contentContainer = rootView.findViewById(id);
            if (contentContainer == null) {
                break missingId;
            }

            id = R.id.distance;
            TextView distance = rootView.findViewById(id);
            if (distance == null) {
                break missingId;
            }

            id = R.id.lights;
            TextView lights = rootView.findViewById(id);
            if (lights == null) {
                break missingId;
            }

            id = R.id.moto_route_plan;
            Button motoRoutePlan = rootView.findViewById(id);
            if (motoRoutePlan == null) {
                break missingId;
            }

            id = R.id.pronavi;
            Button pronavi = rootView.findViewById(id);
            if (pronavi == null) {
                break missingId;
            }

            id = R.id.remain_distance;
            TextView remainDistance = rootView.findViewById(id);
            if (remainDistance == null) {
                break missingId;
            }

            id = R.id.remain_time;
            TextView remainTime = rootView.findViewById(id);
            if (remainTime == null) {
                break missingId;
            }

            id = R.id.route_name;
            TextView routeName = rootView.findViewById(id);
            if (routeName == null) {
                break missingId;
            }

            id = R.id.route_plan;
            Button routePlan = rootView.findViewById(id);
            if (routePlan == null) {
                break missingId;
            }

            id = R.id.route_result;
            Button routeResult = rootView.findViewById(id);
            if (routeResult == null) {
                break missingId;
            }

            id = R.id.truck_route_plan;
            Button truckRoutePlan = rootView.findViewById(id);
            if (truckRoutePlan == null) {
                break missingId;
            }

            id = R.id.turnIcon;
            ImageView turnIcon = rootView.findViewById(id);
            if (turnIcon == null) {
                break missingId;
            }

            // Reached only after all fourteen lookups succeed. The cast throws ClassCastException
            // if the root is not a FrameLayout.
            return new OnsdkFragmentLightNaviBinding((FrameLayout) rootView, allDistance, allTime,
                    contentContainer, distance, lights, motoRoutePlan, pronavi, remainDistance,
                    remainTime, routeName, routePlan, routeResult, truckRoutePlan, turnIcon);
        }
        // The failing id's resource name, in package:type/entry form, is appended to the decoded
        // prefix.
        String missingId = StringDecoder.decode("", "").concat(rootView.getResources().getResourceName(id));
        // Thrown rather than returning null, so no caller gets an instance with missing views.
        throw new NullPointerException(missingId);
    }
}
