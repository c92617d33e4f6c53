package com.belmelix.kingpalaceI.vuforia;

import com.belmelix.kingpalaceI.app.VuforiaStateListener;
import com.vuforia.State;
import com.vuforia.Vuforia;

/**
 * The AR session: starts, resumes, pauses and stops the engine with its activity, passes the GL
 * surface's changes on to it, and hands every State the engine reports to its listener.
 */
public class SampleApplicationSession implements Vuforia.UpdateCallbackInterface {

    private final VuforiaStateListener mStateListener;

    public SampleApplicationSession(VuforiaStateListener stateListener) {
        mStateListener = stateListener;
    }

    public void startAR() {
        Vuforia.registerCallback(this);
    }

    public void resumeAR() {
        Vuforia.onResume();
    }

    public void pauseAR() {
        Vuforia.onPause();
    }

    public void stopAR() {
        Vuforia.registerCallback(null);
    }

    public void onSurfaceCreated() {
        Vuforia.onSurfaceCreated();
    }

    public void onSurfaceChanged(int width, int height) {
        Vuforia.onSurfaceChanged(width, height);
    }

    // Called by the engine with each camera frame's State.
    @Override
    public void Vuforia_onUpdate(State state) {
        mStateListener.onVuforiaStateChanged(state);
    }
}
