// Stand-in for the Vuforia engine's State: the results tracked in one camera frame.
package com.vuforia;

public class State {

    private final TrackableResult[] results;

    public State(TrackableResult... results) {
        this.results = results;
    }

    public int getNumTrackableResults() {
        return results.length;
    }

    public TrackableResult getTrackableResult(int idx) {
        return results[idx];
    }
}
