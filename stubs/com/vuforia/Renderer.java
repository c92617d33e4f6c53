// Stand-in for the Vuforia engine's renderer: no camera image, and no frame tracks anything.
package com.vuforia;

public class Renderer {

    private static final Renderer INSTANCE = new Renderer();

    public static Renderer getInstance() {
        return INSTANCE;
    }

    public State begin() {
        return new State();
    }

    public void end() {
    }

    public void drawVideoBackground() {
    }
}
