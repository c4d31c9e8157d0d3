// Stand-in for the ThinkingData analytics SDK (cn.thinkingdata.analytics, not served): TDAnalytics.track; there is no analytics server here, so events are written to the log.
package cn.thinkingdata.analytics;

import android.util.Log;
import org.json.JSONObject;

public class TDAnalytics {
    /** track(eventName, properties) */
    public static void track(String eventName, JSONObject properties) {
        Log.i("ThinkingData", eventName + " " + properties);
    }
}
