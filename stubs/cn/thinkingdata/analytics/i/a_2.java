// Stand-in for the ThinkingData analytics SDK (cn.thinkingdata.analytics, not served; called under its obfuscated names i.a_2.a.f / i.a.f = track): there is no analytics server here, so events are written to the log.
package cn.thinkingdata.analytics.i;

import android.util.Log;
import org.json.JSONObject;

public class a_2 {
    public static final a_2 a = new a_2();

    /** track(eventName, properties) */
    public void f(String eventName, JSONObject properties) {
        Log.i("ThinkingData", eventName + " " + properties);
    }
}
