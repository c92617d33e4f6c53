package com.belmelix.kingpalaceI.vuforia;

import com.vuforia.State;

/**
 * Draws one AR frame for SampleAppRenderer, given the frame's State and the projection matrix.
 */
public interface SampleAppRendererControl {

    void renderFrame(State state, float[] projectionMatrix);
}
