/*
 * Checks with Robolectric that the resident notification leads back into the app. One test
 * inflates the normal notification views and clicks their root layout. The other hands a broadcast
 * to MyReceiver. Both then read the next activity that the shadow application recorded as started.
 */
package com.peltenia.ptphoto.commonfunction.notification

import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.YoYoApplication
import com.peltenia.ptphoto.ui.activity.SplashActivity
import com.xzy.gjcxfwzs.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ResidentNotificationTest {
    @Test
    fun tappingTheResidentNotificationOpensTheApp() {
        val app = YoYoApplication.instance
        // The views showResidentNotification puts on the ongoing notification, as the status bar shows them
        val views = NotificationViewFactory.buildNormalViews(null) {}
        // The built views are inflated into a real view tree under a throwaway FrameLayout parent,
        // so the click handler set on them can run as it would in the status bar.
        val shown = views.apply(app, FrameLayout(app))
        shown.findViewById<View>(R.id.notification_layout).performClick()
        // nextStartedActivity is null when nothing was started, and component is null for an
        // implicit intent. Either case fails here with a null-pointer error rather than a
        // mismatch.
        assertEquals(SplashActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun theNotificationBroadcastOpensTheAppInItsOwnTask() {
        val app = YoYoApplication.instance
        MyReceiver().onReceive(app, Intent(StringDecoder.decode("", "")))
        val started = shadowOf(app).nextStartedActivity
        // An activity started from a non-activity context, such as the application passed to
        // onReceive, needs FLAG_ACTIVITY_NEW_TASK. The bitwise and is non-zero only when that bit
        // is set.
        assertNotEquals(0, started.flags and Intent.FLAG_ACTIVITY_NEW_TASK)
    }
}
