// Stand-in for the Sigmob ad SDK (com.sigmob.windad, not served): no ad service here, every load answers "no ad" through its error callback.
package com.sigmob.windad;

public class WindAdError {
    private final String message;

    public WindAdError(String message) { this.message = message; }

    public String getError_message() { return message; }
}
