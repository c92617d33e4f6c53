package com.belmelix.kingpalaceI.vuforia;

import android.app.Activity;
import android.opengl.GLES20;
import android.opengl.Matrix;
import android.util.DisplayMetrics;

import com.vuforia.Renderer;
import com.vuforia.State;

/**
 * Renders each AR frame on the GL thread: takes the frame's State from the engine's renderer and
 * hands it, with the projection matrix, to its SampleAppRendererControl.
 */
public class SampleAppRenderer {

    private final SampleAppRendererControl mRenderingInterface;
    private final Activity mActivity;
    private final float mNearPlane;
    private final float mFarPlane;
    private final float[] mProjectionMatrix = new float[16];

    // The engine has only the mono AR mode (device mode 0, no stereo), so neither is kept.
    public SampleAppRenderer(SampleAppRendererControl renderingInterface, Activity activity,
                             int deviceMode, boolean stereo, float nearPlane, float farPlane) {
        mRenderingInterface = renderingInterface;
        mActivity = activity;
        mNearPlane = nearPlane;
        mFarPlane = farPlane;
    }

    public void onSurfaceCreated() {
        GLES20.glDisable(GLES20.GL_DEPTH_TEST);
    }

    public void onConfigurationChanged(boolean isARActive) {
        if (isARActive)
            configureVideoBackground();
    }

    // The camera view fills the screen, so the projection takes the screen's aspect ratio.
    public void configureVideoBackground() {
        DisplayMetrics metrics = mActivity.getResources().getDisplayMetrics();
        Matrix.perspectiveM(mProjectionMatrix, 0, 45f,
                (float) metrics.widthPixels / metrics.heightPixels, mNearPlane, mFarPlane);
    }

    public void render() {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        State state = Renderer.getInstance().begin();
        mRenderingInterface.renderFrame(state, mProjectionMatrix);
        Renderer.getInstance().end();
    }

    public void renderVideoBackground() {
        Renderer.getInstance().drawVideoBackground();
    }
}
