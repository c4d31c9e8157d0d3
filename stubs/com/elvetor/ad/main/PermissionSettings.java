// Stand-in for the vendor ad-aggregation library com.elvetor.ad (private, not served); no ad service is rebuilt: every load answers "no ad".
package com.elvetor.ad.main;

/** Whether the ad library may post notifications. */
public class PermissionSettings {
    private static boolean canUseNotification = true;

    public static void setCanUseNotification(boolean can) { canUseNotification = can; }
}
