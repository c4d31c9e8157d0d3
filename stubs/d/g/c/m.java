/*
 * Stand-in for Toaster (com.hjq.toast) under its renamed names (d.g.c.m): e = setGravity, j = setView(layout),
 * k = show. It shows a platform Toast, in the set layout when there is one (its android:id/message gets the text).
 */
package d.g.c;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;

public final class m {
    private static int gravity;
    private static int layoutId;

    private m() {
    }

    public static void e(int gravity) {
        m.gravity = gravity;
    }

    public static void j(int layoutId) {
        m.layoutId = layoutId;
    }

    @SuppressWarnings("deprecation")
    public static void k(CharSequence text) {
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
