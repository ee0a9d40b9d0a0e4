// Working replacement for the network tools library, which no registry here serves.
package com.stealthcopter.networktools.ping;

public class PingResult {

    private final float timeTaken;

    public PingResult(float timeTaken) {
        this.timeTaken = timeTaken;
    }

    /** Milliseconds the reachability check took. */
    public float getTimeTaken() {
        return timeTaken;
    }
}
