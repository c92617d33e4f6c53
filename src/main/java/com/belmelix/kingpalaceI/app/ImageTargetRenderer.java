package com.belmelix.kingpalaceI.app;

import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.util.Log;

import com.belmelix.kingpalaceI.vuforia.SampleAppRenderer;
import com.belmelix.kingpalaceI.vuforia.SampleAppRendererControl;
import com.belmelix.kingpalaceI.vuforia.SampleApplicationSession;
import com.vuforia.State;
import com.vuforia.Vuforia;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Renders the AR camera view. GLSurfaceView calls the surface and draw callbacks on the GL thread,
 * and SampleAppRenderer calls back into renderFrame for each frame.
 */
public class ImageTargetRenderer implements GLSurfaceView.Renderer, SampleAppRendererControl
{
    // Indicates whether Rendering is active or not
    private boolean mIsActive = false;
    
    // Reference to main activity
    private ImageTargets mActivity;
    private SampleApplicationSession vuforiaAppSession;

    private static final String LOGTAG = "ImageTargetRenderer";
    private SampleAppRenderer mSampleAppRenderer;
    
    public ImageTargetRenderer(ImageTargets activity,
        SampleApplicationSession session)
    {
        mActivity = activity;
        vuforiaAppSession = session;
        // SampleAppRenderer used to encapsulate the use of RenderingPrimitives Instead of
        // duplicating the code across the sample
        // Device mode 0 is the AR mode
        mSampleAppRenderer = new SampleAppRenderer(this, mActivity, 0, false, 0.01f, 5f);
    }

    // Called to draw the current frame.
    @Override
    public void onDrawFrame(GL10 gl)
    {
        // Until setActive(true) is called, frames are skipped entirely, so not even the video
        // background is drawn.
        if (!mIsActive)
            return;

        mSampleAppRenderer.render();
    }

    public void setActive(boolean active)
    {
        mIsActive = active;
        
        // The video background is configured only when rendering is switched on; switching it off
        // leaves that configuration untouched.
        if(mIsActive)
            mSampleAppRenderer.configureVideoBackground();
    }

    // Called when the surface is created or recreated.
    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config)
    {
        Log.d(LOGTAG, "GLRenderer.onSurfaceCreated");
        
        // Call Vuforia function to (re)initialize rendering after first use
        // or after OpenGL ES context was lost (e.g. after onPause/onResume):
        vuforiaAppSession.onSurfaceCreated();
        
        mSampleAppRenderer.onSurfaceCreated();
    }


    // Called when the surface changed size.
    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height)
    {
        Log.d(LOGTAG, "GLRenderer.onSurfaceChanged");
        
        // Call Vuforia function to handle render surface size changes:
        vuforiaAppSession.onSurfaceChanged(width, height);
        
        // RenderingPrimitives to be updated when some rendering change is done
        mSampleAppRenderer.onConfigurationChanged(mIsActive);
        
        // Call function to initialize rendering:
        initRendering();
    }
    
    
    // Function for initializing the renderer.
    private void initRendering()
    {
        // Alpha is 0 when Vuforia requires alpha, so cleared areas stay transparent; otherwise the
        // clear colour is opaque black.
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, Vuforia.requiresAlpha() ? 0.0f : 1.0f);

        // Message 0 hides the loading dialog
        mActivity.loadingDialogHandler.sendEmptyMessage(0);
        // This runs on the GL thread, so the animation is started through runOnUiThread.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mActivity.startScanlineAnimation();
            }
        });
    }
    
    /**
     * Recomputes the rendering primitives without a surface change, passing the current active
     * flag.
     */
    public void updateConfiguration()
    {
        mSampleAppRenderer.onConfigurationChanged(mIsActive);
    }

    @Override
    public void renderFrame(State state, float[] projectionMatrix)
    {
        // Only draw the camera background while no target is tracked
        if (state.getNumTrackableResults() <= 0) {
            // With one or more trackable results, this method draws nothing.
            mSampleAppRenderer.renderVideoBackground();
        }
    }
}
