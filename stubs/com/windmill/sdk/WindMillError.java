// Stand-in for the Windmill/ToBid mediation SDK (com.windmill.sdk, not served): no ad service here, every load answers "no ad" through its error callback.
package com.windmill.sdk;

public class WindMillError {
    private final String message;

    public WindMillError(String message) { this.message = message; }

    public String getMessage() { return message; }
}
