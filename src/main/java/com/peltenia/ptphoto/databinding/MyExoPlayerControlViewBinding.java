/*
 * Gives typed access to the twelve controls of the my_exo_player_control_view layout and to its
 * LinearLayout root. Either inflate overload inflates that layout and passes the result to bind,
 * which callers can also use on their own inflated view. bind checks each required child by id in
 * a set order. It either returns a new instance holding all of them or throws a
 * NullPointerException whose message ends with the missing id's resource name. The fields never
 * change after the private constructor sets them.
 */
package com.peltenia.ptphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.xzy.gjcxfwzs.R;
import com.peltenia.ptphoto.StringDecoder;

/**
 * Has the same shape as the card control binding but is tied to
 * R.layout.my_exo_player_control_view, so changes to either layout need the matching binding kept
 * in step.
 */
public final class MyExoPlayerControlViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView duration;

    @NonNull
    public final ImageButton fastForward;

    @NonNull
    public final ImageButton next;

    @NonNull
    public final ImageButton pause;

    @NonNull
    public final ImageButton play;

    @NonNull
    public final TextView position;

    @NonNull
    public final ImageButton previous;

    /**
     * Declared as View, so bind accepts whatever widget type the layout uses for
     * exo_progress_placeholder.
     */
    @NonNull
    public final View progressPlaceholder;

    @NonNull
    public final ImageButton repeatToggle;

    @NonNull
    public final ImageButton rewind;

    @NonNull
    public final ImageButton shuffle;

    @NonNull
    public final ImageButton vr;

    /**
     * Only bind calls this, after confirming every argument is non-null.
     */
    private MyExoPlayerControlViewBinding(@NonNull LinearLayout rootView,
            @NonNull TextView duration, @NonNull ImageButton fastForward, @NonNull ImageButton next,
            @NonNull ImageButton pause, @NonNull ImageButton play, @NonNull TextView position,
            @NonNull ImageButton previous, @NonNull View progressPlaceholder,
            @NonNull ImageButton repeatToggle, @NonNull ImageButton rewind,
            @NonNull ImageButton shuffle, @NonNull ImageButton vr) {
        this.rootView = rootView;
        this.duration = duration;
        this.fastForward = fastForward;
        this.next = next;
        this.pause = pause;
        this.play = play;
        this.position = position;
        this.previous = previous;
        this.progressPlaceholder = progressPlaceholder;
        this.repeatToggle = repeatToggle;
        this.rewind = rewind;
        this.shuffle = shuffle;
        this.vr = vr;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyExoPlayerControlViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root keeps no layout params derived from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyExoPlayerControlViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so that inflate returns the layout's own root, while a
        // non-null parent still supplies layout params for it.
        View root = inflater.inflate(R.layout.my_exo_player_control_view, parent, false);
        // parent must not be null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        // The view is already attached at this point, so a failure in bind leaves it inside
        // parent.
        return bind(root);
    }

    @NonNull
    public static MyExoPlayerControlViewBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required child view that is missing.
        int id;
        // Tracks the id under test so that breaking out of the block leaves the failing id behind.
        // If exo_duration is missing, id is R.id.exo_duration and no further lookups run.
        missingId: {
            id = R.id.exo_duration;
            TextView duration = rootView.findViewById(id);
            if (duration == null) {
                break missingId;
            }

            id = R.id.exo_ffwd;
            ImageButton fastForward = rootView.findViewById(id);
            if (fastForward == null) {
                break missingId;
            }

            id = R.id.exo_next;
            ImageButton next = rootView.findViewById(id);
            if (next == null) {
                break missingId;
            }

            id = R.id.exo_pause;
            ImageButton pause = rootView.findViewById(id);
            if (pause == null) {
                break missingId;
            }

            id = R.id.exo_play;
            ImageButton play = rootView.findViewById(id);
            if (play == null) {
                break missingId;
            }

            id = R.id.exo_position;
            TextView position = rootView.findViewById(id);
            if (position == null) {
                break missingId;
            }

            id = R.id.exo_prev;
            ImageButton previous = rootView.findViewById(id);
            if (previous == null) {
                break missingId;
            }

            id = R.id.exo_progress_placeholder;
            View progressPlaceholder = rootView.findViewById(id);
            if (progressPlaceholder == null) {
                break missingId;
            }

            id = R.id.exo_repeat_toggle;
            ImageButton repeatToggle = rootView.findViewById(id);
            if (repeatToggle == null) {
                break missingId;
            }

            id = R.id.exo_rew;
            ImageButton rewind = rootView.findViewById(id);
            if (rewind == null) {
                break missingId;
            }

            id = R.id.exo_shuffle;
            ImageButton shuffle = rootView.findViewById(id);
            if (shuffle == null) {
                break missingId;
            }

            id = R.id.exo_vr;
            ImageButton vr = rootView.findViewById(id);
            if (vr == null) {
                break missingId;
            }

            // Runs only after every lookup succeeded. The cast throws ClassCastException when the
            // root is not a LinearLayout.
            return new MyExoPlayerControlViewBinding((LinearLayout) rootView, duration,
                    fastForward, next, pause, play, position, previous, progressPlaceholder,
                    repeatToggle, rewind, shuffle, vr);
        }
        // The resource name has the form package:type/entry and is concatenated after the decoded
        // prefix to form the exception message.
        String missingId = StringDecoder.decode("", "").concat(rootView.getResources().getResourceName(id));
        // The exception type is NullPointerException even though nothing was dereferenced, so
        // callers catching by type must expect it from bind.
        throw new NullPointerException(missingId);
    }
}
