/* Stand-in for XXPermissions' OnPermissionCallback (com.hjq.permissions, not served). */
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    void onGranted(List<String> permissions, boolean allGranted);

    void onDenied(List<String> permissions, boolean doNotAskAgain);
}
