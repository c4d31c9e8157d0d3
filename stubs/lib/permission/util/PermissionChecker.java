/*
 * Stand-in for the runtime-permission helper the code calls under many names (lib.permission.*, permission.*,
 * permissions.*, app.permission.util.PermissionUtils; their callers' imports point here), the API shape of
 * XXPermissions. It answers from the platform: checkSelfPermission and shouldShowRequestPermissionRationale.
 * A request shows no system dialog: its callback hears what the platform answers now.
 */
package lib.permission.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import d.g.b.h;

public final class PermissionChecker {
    private PermissionChecker() {
    }

    public static boolean isGranted(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    public static boolean hasPermissions(Context context, String... permissions) {
        return isGranted(context, permissions);
    }

    public static boolean check(Context context, String... permissions) {
        return isGranted(context, permissions);
    }

    public static boolean shouldShowRationale(Activity activity, String... permissions) {
        for (String permission : permissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) return true;
        }
        return false;
    }

    /** Denied, and the system would no longer ask. */
    public static boolean isPermanentlyDenied(Activity activity, String... permissions) {
        for (String permission : permissions) {
            if (!isGranted(activity, permission) && !shouldShowRationale(activity, permission)) return true;
        }
        return false;
    }

    public static boolean isPermanentDenied(Activity activity, String... permissions) {
        return isPermanentlyDenied(activity, permissions);
    }

    public static boolean isDeniedPermanently(Activity activity, String... permissions) {
        return isPermanentlyDenied(activity, permissions);
    }

    public static Request with(Fragment fragment) {
        return new Request(fragment.requireContext());
    }

    /** Tells the callback which permissions are granted (b) and which denied (a). */
    public static void request(Context context, List<String> permissions, h callback) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) (isGranted(context, permission) ? granted : denied).add(permission);
        if (!granted.isEmpty()) callback.b(granted, denied.isEmpty());
        if (!denied.isEmpty()) {
            boolean never = context instanceof Activity && isPermanentlyDenied((Activity) context, denied.toArray(new String[0]));
            callback.a(denied, never);
        }
    }

    public static final class Request {
        private final Context context;
        private final List<String> permissions = new ArrayList<>();

        Request(Context context) {
            this.context = context;
        }

        public Request permission(String... permissions) {
            this.permissions.addAll(Arrays.asList(permissions));
            return this;
        }

        public void request(h callback) {
            PermissionChecker.request(context, permissions, callback);
        }
    }
}
