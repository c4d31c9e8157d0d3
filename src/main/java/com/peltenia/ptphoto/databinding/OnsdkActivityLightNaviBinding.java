/*
 * Binds the onsdk_activity_light_navi layout, whose RelativeLayout root holds two FrameLayout
 * containers and one Button. Either inflate overload inflates the layout and hands it to bind,
 * which looks up each of the three ids in order. bind returns an instance only when all three are
 * present, and otherwise throws a NullPointerException naming the first missing id.
 */
package com.peltenia.ptphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.xzy.gjcxfwzs.R;
import com.peltenia.ptphoto.StringDecoder;

public final class OnsdkActivityLightNaviBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout mapContainer;

    @NonNull
    public final Button minimap;

    @NonNull
    public final FrameLayout viewContainer;

    private OnsdkActivityLightNaviBinding(@NonNull RelativeLayout rootView,
            @NonNull FrameLayout mapContainer, @NonNull Button minimap,
            @NonNull FrameLayout viewContainer) {
        this.rootView = rootView;
        this.mapContainer = mapContainer;
        this.minimap = minimap;
        this.viewContainer = viewContainer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OnsdkActivityLightNaviBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout_ attributes are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OnsdkActivityLightNaviBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the returned view is this layout's root, even when parent
        // is given for layout params.
        View root = inflater.inflate(R.layout.onsdk_activity_light_navi, parent, false);
        // A null parent with attachToParent true is not guarded here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OnsdkActivityLightNaviBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required child view that is missing.
        int id;
        // id holds the id under test, so after a break it names the missing view. If minimap is
        // absent, id is R.id.minimap when control leaves the block.
        missingId: {
            id = R.id.map_container;
            FrameLayout mapContainer = rootView.findViewById(id);
            if (mapContainer == null) {
                break missingId;
            }

            id = R.id.minimap;
            Button minimap = rootView.findViewById(id);
            if (minimap == null) {
                break missingId;
            }

            id = R.id.view_container;
            FrameLayout viewContainer = rootView.findViewById(id);
            if (viewContainer == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a RelativeLayout.
            return new OnsdkActivityLightNaviBinding((RelativeLayout) rootView, mapContainer,
                    minimap, viewContainer);
        }
        // The resource name of the failing id is appended to the decoded prefix to build the
        // exception message.
        String missingId = StringDecoder.decode("", "").concat(rootView.getResources().getResourceName(id));
        throw new NullPointerException(missingId);
    }
}
