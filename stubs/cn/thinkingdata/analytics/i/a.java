// Stand-in for the ThinkingData analytics SDK (cn.thinkingdata.analytics, not served; called under its obfuscated names i.a_2.a.f / i.a.f = track): there is no analytics server here, so events are written to the log.
package cn.thinkingdata.analytics.i;

import org.json.JSONObject;

public class a {
    /** Static form of track(eventName, properties). */
    public static void f(String eventName, JSONObject properties) { a_2.a.f(eventName, properties); }
}
