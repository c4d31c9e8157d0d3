/*
 * Stand-in for XXPermissions under its renamed names (d.g.b.f0): l = with, j = permission, k = request,
 * f/g = isGranted, d = isPermanentDenied. The work is lib.permission.util.PermissionChecker's.
 */
package d.g.b;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lib.permission.util.PermissionChecker;

public final class f0 {
    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private f0(Context context) {
        this.context = context;
    }

    public static f0 l(Context context) {
        return new f0(context);
    }

    public f0 j(String[] permissions) {
        this.permissions.addAll(Arrays.asList(permissions));
        return this;
    }

    public void k(h callback) {
        PermissionChecker.request(context, permissions, callback);
    }

    public static boolean f(Context context, String... permissions) {
        return PermissionChecker.isGranted(context, permissions);
    }

    public static boolean g(Context context, String[] permissions) {
        return PermissionChecker.isGranted(context, permissions);
    }

    public static boolean d(Activity activity, String... permissions) {
        return PermissionChecker.isPermanentlyDenied(activity, permissions);
    }
}
