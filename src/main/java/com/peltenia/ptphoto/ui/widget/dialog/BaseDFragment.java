/*
 * A DialogFragment base that adds guarded showing and dismissing plus a hook for the show event.
 * showSafely does nothing when a fragment with the same tag is already registered. Otherwise it
 * removes this instance, writes two private DialogFragment fields by reflection and adds itself
 * with a commit that tolerates state loss. The dismiss calls forward only while the dialog is
 * visible, and onActivityCreated connects the dialog's show event to ShowCallback. The two
 * onAttach overloads use complementary SDK checks, so only one of them calls onContextAttached.
 */
package com.peltenia.ptphoto.ui.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.LogUtils;
import com.peltenia.ptphoto.StringDecoder;

import java.lang.reflect.Field;

public class BaseDFragment extends DialogFragment {
    private ShowCallback showCallback;

    public interface ShowCallback {
        void onShown();
    }

    /**
     * True only when getDialog() returns a dialog object and that dialog is currently on screen;
     * false in every other case.
     */
    public boolean isDialogShowing() {
        if (getDialog() != null && getDialog().isShowing()) {
            return true;
        }
        return false;
    }

    /**
     * 已存在同tag的Fragment时直接返回；否则先移除自身，通过反射设置内部状态，
     * 再用commitAllowingStateLoss添加。
     */
    public void showSafely(FragmentManager manager, String tag) {

        // A fragment already registered under this tag, whether this one or another, turns the
        // call into a logged no-op, so repeated calls never stack duplicate dialogs.
        Fragment fragment = manager.findFragmentByTag(tag);
        if (fragment != null) {
            LogUtils.d(StringDecoder.decode("", ""), StringDecoder.decode("", "") + tag);
            return;
        }
        // Removing this instance first detaches it if it was added earlier, so the add below does
        // not hit an already-added fragment.
        manager.beginTransaction().remove(this).commitAllowingStateLoss();

        // Writes false into a private DialogFragment field named by the decoded string. A missing
        // or inaccessible field is only printed, and showing continues either way.
        try {
            Field field = DialogFragment.class.getDeclaredField(StringDecoder.decode("", ""));
            field.setAccessible(true);
            field.set(this, false);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }

        // Same reflective pattern with true. Both writes happen before the add transaction, so the
        // fragment already carries them when it is attached.
        try {
            Field field = DialogFragment.class.getDeclaredField(StringDecoder.decode("", ""));
            field.setAccessible(true);
            field.set(this, true);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }

        // commitAllowingStateLoss lets the add run even after the host saved its state, at the
        // cost of the transaction not being restored.
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }


    @Override
    public void dismiss() {
        // Skips the framework dismiss when no dialog is visible, so a second dismiss, or one made
        // before showing, does nothing.
        if (isDialogShowing()) {
            super.dismiss();
        }
    }

    @Override
    public void dismissAllowingStateLoss() {
        if (isDialogShowing()) {
            super.dismissAllowingStateLoss();
        }
    }

    @Override
    public boolean getShowsDialog() {
        return super.getShowsDialog();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getDialog() must be non-null here. showCallback is read when the show event fires, not
        // when the listener is attached.
        getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                if (BaseDFragment.this.showCallback != null) {
                    BaseDFragment.this.showCallback.onShown();
                }
            }
        });
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // From API 23 the Context overload routes to onContextAttached, and below it the Activity
        // overload does. The checks are complementary, so each attach reaches the hook through one
        // path.
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            onContextAttached(context);
        }
    }


    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M) {
            onContextAttached(activity);
        }
    }

    /**
     * Empty by default; subclasses override it to react to the attach context.
     */
    protected void onContextAttached(Context context) {

    }
}
