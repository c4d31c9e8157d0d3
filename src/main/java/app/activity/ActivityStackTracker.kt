/*
 * Tracks activities through lifecycle callbacks once registered with an Application: a list holds
 * each activity from creation until destruction, and a counter tracks the ones started but not yet
 * stopped.
 */
package app.activity

import android.app.Activity
import android.app.Application
import android.os.Bundle

class ActivityStackTracker : Application.ActivityLifecycleCallbacks {

    /**
     * Duplicates are not checked, and remove() takes out only the first match.
     */
    private val activities = ArrayList<Activity>()

    /** activities started and not yet stopped */
    var startedCount = 0
        private set

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activities.add(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        // Paired with the decrement in onActivityStopped, so zero means no activity is currently
        // started.
        startedCount++
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
        startedCount--
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        activities.remove(activity)
    }
}
