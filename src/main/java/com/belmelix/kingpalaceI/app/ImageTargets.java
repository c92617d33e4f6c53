/*
 * Runs the AR camera screen. onCreate binds the overlay views, builds an AR session that reports
 * to a VuforiaStateHandler for this activity, draws an ImageTargetRenderer on the GLSurfaceView,
 * and then starts AR. The lifecycle methods pass resume, pause and destroy on to the session and
 * the GL view. loadingDialogHandler and hideIncamUI let other threads change the overlay, and two
 * buttons lead to the info and services screens.
 */
package com.belmelix.kingpalaceI.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belmelix.kingpalaceI.R;
import com.belmelix.kingpalaceI.app.ui.ActivityList.ListPlace;
import com.belmelix.kingpalaceI.app.ui.ActivityList.info_king_palace_i;
import com.belmelix.kingpalaceI.app.ui.utils.LocaleHelper;
import com.belmelix.kingpalaceI.vuforia.SampleApplicationSession;

/**
 * The AR camera screen: runs the AR session with the activity; VuforiaStateHandler handles the
 * exhibits it recognises.
 */
public class ImageTargets extends Activity {

    /**
     * ButterKnife.bind in onCreate fills these fields, so nothing may touch them before that call.
     */
    @BindView(R.id.camera_view) GLSurfaceView mGlView;
    @BindView(R.id.loading_indicator) View loadingIndicator;
    @BindView(R.id.scanline) View scanline;
    @BindView(R.id.incam_ui) View incamUI;

    /**
     * Both fields are package-private and set in onCreate, and the tests reach into them directly.
     */
    SampleApplicationSession vuforiaAppSession;
    ImageTargetRenderer mRenderer;

    // Message 0 hides the loading indicator; the renderer sends it from the GL thread.
    public final Handler loadingDialogHandler = new Handler(Looper.getMainLooper()) {
        // Runs on the main thread because the handler uses the main looper; any message other than
        // 0 is ignored.
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                loadingIndicator.setVisibility(View.GONE);
            }
        }
    };

    @Override
    protected void attachBaseContext(Context base) {
        // Wraps the base context so this screen's resources come in the language LocaleHelper has
        // stored.
        super.attachBaseContext(LocaleHelper.onAttach(base));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.camera_overlay);
        // Must come after setContentView, because only then are the bound ids in the view tree.
        ButterKnife.bind(this);

        // The session is built first because the renderer takes it.
        vuforiaAppSession = new SampleApplicationSession(new VuforiaStateHandler(this));
        mRenderer = new ImageTargetRenderer(this, vuforiaAppSession);
        // GLSurfaceView needs the client version set before setRenderer, which starts its GL
        // thread.
        mGlView.setEGLContextClientVersion(2);
        mGlView.setRenderer(mRenderer);
        // Registers the session as the engine's update callback; onDestroy unregisters it through
        // stopAR.
        vuforiaAppSession.startAR();
        mRenderer.setActive(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The engine resumes before the GL view, and onPause stops them in the reverse order.
        vuforiaAppSession.resumeAR();
        mGlView.onResume();
        // Brings back the controls that hideIncamUI removed while an exhibit was shown.
        incamUI.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mGlView.onPause();
        vuforiaAppSession.pauseAR();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        vuforiaAppSession.stopAR();
    }

    @OnClick(R.id.incam_info_bt)
    void openInfo() {
        Intent intent = new Intent(this, info_king_palace_i.class);
        // info_king_palace_i reads this flag and starts this screen again when its back button is
        // pressed.
        intent.putExtra("rest_cam", true);
        startActivity(intent);
        // The camera rests while the info screen is shown; closing that screen brings this one back.
        finish();
    }

    @OnClick(R.id.incam_list_bt)
    void openListPlace() {
        // This screen is not finished here, so going back from the list returns to the camera.
        startActivity(new Intent(this, ListPlace.class));
    }

    public void startScanlineAnimation() {
        // The Y offset goes from 0 to 1 parent height, so the line sweeps from the top of its
        // parent to the bottom.
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 1f);
        // At 2000 ms per sweep, reversing forever, one full trip down and up takes 4 s.
        animation.setDuration(2000);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.REVERSE);
        scanline.setVisibility(View.VISIBLE);
        scanline.startAnimation(animation);
    }

    public void hideIncamUI() {
        // Posted to the UI thread so that callers on other threads, such as the state handler, can
        // hide the controls.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                incamUI.setVisibility(View.GONE);
            }
        });
    }
}
