// Stand-in for the Vuforia AR engine, which can't be had here: no camera, nothing recognised, so
// the registered callback is never called; tests hand the session a State themselves.
package com.vuforia;

public class Vuforia {

    public interface UpdateCallbackInterface {
        void Vuforia_onUpdate(State state);
    }

    public static void registerCallback(UpdateCallbackInterface callback) {
    }

    public static void onResume() {
    }

    public static void onPause() {
    }

    public static void onSurfaceCreated() {
    }

    public static void onSurfaceChanged(int width, int height) {
    }

    public static boolean requiresAlpha() {
        return false;
    }
}
