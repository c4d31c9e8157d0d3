/* Stand-in for DeepLinkUtils (com.dollkey.hdownload, not served): opens a deep link through an ACTION_VIEW intent. */
package com.dollkey.hdownload.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class DeepLinkUtils {
    private DeepLinkUtils() {
    }

    private static Intent intent(String link) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    /** Whether some activity handles the link. */
    public static boolean resolveAction(Context context, String link) {
        return intent(link).resolveActivity(context.getPackageManager()) != null;
    }

    public static void startAction(Context context, String link) {
        context.startActivity(intent(link));
    }
}
