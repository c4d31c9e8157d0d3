/*
 * Stand-in for Toaster (com.hjq.toast, not served): setGravity, setView(layout), show. It shows a platform Toast,
 * in the set layout when there is one (its android:id/message gets the text).
 */
package com.hjq.toast;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;

public final class Toaster {
    private static int gravity;
    private static int layoutId;

    private Toaster() {
    }

    public static void setGravity(int gravity) {
        Toaster.gravity = gravity;
    }

    public static void setView(int layoutId) {
        Toaster.layoutId = layoutId;
    }

    @SuppressWarnings("deprecation")
    public static void show(CharSequence text) {
        Toast toast = Toast.makeText(Utils.getApp(), text, Toast.LENGTH_SHORT);
        if (layoutId != 0) {
            View view = LayoutInflater.from(Utils.getApp()).inflate(layoutId, null);
            TextView message = view.findViewById(android.R.id.message);
            if (message != null) message.setText(text);
            toast.setView(view);
        }
        if (gravity != 0) toast.setGravity(gravity, 0, 0);
        toast.show();
    }
}
