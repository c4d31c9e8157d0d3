/* Stand-in for an event-tracking SDK's EventReporter (event.tracking, not served): events go to the log. */
package event.tracking.report.sdk.api;

import android.util.Log;

import java.util.Map;

public final class EventReporter {
    public static final EventReporter INSTANCE = new EventReporter();

    private EventReporter() {
    }

    public void onEvent(String event, Map<String, String> properties) {
        Log.i("EventReporter", event + " " + properties);
    }
}
