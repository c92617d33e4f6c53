// Stand-in for the Vuforia engine's TrackableResult: results for the same target are equal.
package com.vuforia;

public class TrackableResult {

    private final Trackable trackable;

    public TrackableResult(Trackable trackable) {
        this.trackable = trackable;
    }

    public Trackable getTrackable() {
        return trackable;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof TrackableResult && ((TrackableResult) o).trackable.getName().equals(trackable.getName());
    }

    @Override
    public int hashCode() {
        return trackable.getName().hashCode();
    }
}
