/*
 * Robolectric tests that drive the app's screens end to end. Helpers open activities through their
 * full setup, click views, and read the next activity each one started. camera() builds the AR
 * screen and catches the media player it creates. frame() hands a State straight to the session's
 * engine callback, in place of real tracking. The tests cover language switching, the intro, the
 * info and services screens, and exhibit detection.
 */
package com.belmelix.kingpalaceI.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.belmelix.kingpalaceI.R;
import com.belmelix.kingpalaceI.app.ui.ActivityList.LangSelect;
import com.belmelix.kingpalaceI.app.ui.ActivityList.ListPlace;
import com.belmelix.kingpalaceI.app.ui.ActivityList.MainIntroView;
import com.belmelix.kingpalaceI.app.ui.ActivityList.info_king_palace_i;
import com.belmelix.kingpalaceI.app.ui.utils.LocaleHelper;
import com.vuforia.State;
import com.vuforia.Trackable;
import com.vuforia.TrackableResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Runs the Android code on the JVM, with Robolectric shadows standing behind the framework
 * classes.
 */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * Kept so that a test can drive the camera screen's lifecycle after setup, as with pause and
     * resume.
     */
    private ActivityController<ImageTargets> controller;
    /**
     * Shadow of the last MediaPlayer created, set by the create listener in camera().
     */
    private ShadowMediaPlayer sound;

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup() takes the activity through create, start and resume, so its views are ready on
        // return.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Runs the tasks the click posted, so that an activity started from a handler is counted
        // too.
        ShadowLooper.idleMainLooper();
        // getNextStartedActivity removes the intent it returns, so each start is seen only once.
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    private ImageTargets camera() {
        // Every media source reports a 500 ms duration with no preparation delay, so a sound can
        // play to its end.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(500, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> sound = shadow);
        // setup() runs onCreate and onResume, so AR has started and the controls are visible.
        controller = Robolectric.buildActivity(ImageTargets.class).setup();
        return controller.get();
    }

    // Plays the camera: the engine reports a frame that tracks the named target, or none (null).
    private static Intent frame(ImageTargets camera, String target) {
        // An empty State means that no target is tracked in that frame.
        camera.vuforiaAppSession.Vuforia_onUpdate(target == null ? new State() : new State(new TrackableResult(new Trackable(target))));
        ShadowLooper.idleMainLooper();
        // Null when the frame started no screen.
        return shadowOf(camera).getNextStartedActivity();
    }

    private static String shownName(Intent info) {
        // Opens the details screen with the intent the camera produced and returns the name it
        // shows.
        return text(open(InfoActivity.class, info), R.id.artifact_name);
    }

    // Also the README's start: it prints what the launcher opened on.
    @Test
    public void launcherOpensInTheDeviceLanguageAndAFlagTapSwitchesTheApp() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.belmelix.kingpalaceI");
        LangSelect start = open(LangSelect.class, launcher);
        System.out.println("Opened " + start.getLocalClassName() + ": " + text(start, R.id.select_lang_greeting) + " " + text(start, R.id.begin_bt));
        assertEquals("Welcome!", text(start, R.id.select_lang_greeting));
        // A GradientDrawable background marks the chosen flag and a ColorDrawable marks an
        // unchosen one.
        assertTrue(start.findViewById(R.id.lang_en).getBackground() instanceof GradientDrawable);

        // Tapping the Vietnamese flag changes the greeting in place. Screens opened afterwards
        // come in Vietnamese because the choice is stored.
        start.findViewById(R.id.lang_vi).performClick();
        assertTrue(start.findViewById(R.id.lang_vi).getBackground() instanceof GradientDrawable);
        assertTrue(start.findViewById(R.id.lang_en).getBackground() instanceof ColorDrawable);
        assertEquals("Xin chào quý khách!", text(start, R.id.select_lang_greeting));
        assertEquals("Hướng dẫn", text(open(LangSelect.class, launcher), R.id.guide_bt));
        assertEquals("Dịch vụ", open(ListPlace.class, null).getSupportActionBar().getTitle());
    }

    @Test
    public void beginOpensTheIntroUntilItHasBeenOpenedAndGuideAlwaysDoes() {
        LangSelect start = open(LangSelect.class, null);
        // Begin leads to the intro until it has been opened once, and to the camera after that.
        assertEquals(MainIntroView.class.getName(), click(start, R.id.begin_bt));
        // Opening the intro is enough to count it as seen.
        open(MainIntroView.class, null);
        assertEquals(ImageTargets.class.getName(), click(start, R.id.begin_bt));
        assertEquals(MainIntroView.class.getName(), click(start, R.id.guide_bt));
    }

    @Test
    public void infoClosesBackToTheStartScreenOrTheCameraItCameFrom() {
        LangSelect start = open(LangSelect.class, null);
        start.findViewById(R.id.info_bt).performClick();
        // Opened from the start screen, the intent has no rest_cam, so back only finishes.
        info_king_palace_i info = open(info_king_palace_i.class, shadowOf(start).getNextStartedActivity());
        info.onBackPressed();
        assertTrue(info.isFinishing());
        assertNull(shadowOf(info).getNextStartedActivity());

        ImageTargets camera = camera();
        camera.findViewById(R.id.incam_info_bt).performClick();
        info = open(info_king_palace_i.class, shadowOf(camera).getNextStartedActivity());
        // The camera finishes as soon as it opens info. The rest_cam flag then makes back start it
        // again.
        assertTrue(camera.isFinishing());
        info.onBackPressed();
        assertEquals(ImageTargets.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void quitClosesTheStartScreen() {
        LangSelect start = open(LangSelect.class, null);
        start.findViewById(R.id.quit_bt).performClick();
        assertTrue(start.isFinishing());
    }

    @Test
    public void introHasFourSlidesAndDoneOpensTheCamera() {
        MainIntroView intro = open(MainIntroView.class, null);
        ViewPager pager = (ViewPager) intro.findViewById(R.id.view_pager);
        assertEquals(4, pager.getAdapter().getCount());
        // Moving to the last page and idling makes the pager create that page's fragment.
        pager.setCurrentItem(3);
        ShadowLooper.idleMainLooper();
        // instantiateItem returns the fragment that already exists at position 3.
        View slide = ((Fragment) pager.getAdapter().instantiateItem(pager, 3)).getView();
        assertEquals("Services", ((TextView) slide.findViewById(R.id.intro_title)).getText().toString());
        assertEquals("Done", text(intro, R.id.done));
        assertEquals(ImageTargets.class.getName(), click(intro, R.id.done));
    }

    @Test
    public void servicesListShowsSixRowsOpensEachOnesLinkAndUpCloses() {
        ListPlace list = open(ListPlace.class, null);
        ListView rows = (ListView) list.findViewById(R.id.lv_service);
        assertEquals(6, rows.getAdapter().getCount());
        ImageView picture = rows.getAdapter().getView(5, null, rows).findViewById(R.id.img);
        // Row 5 must show the anhcuoi drawable, which checks that CustomList pairs images with
        // rows by index.
        assertEquals(R.drawable.anhcuoi, shadowOf(picture.getDrawable()).getCreatedFromResId());

        // Clicking row 2 opens a view of its link, which is checked by the end of its path.
        shadowOf(rows).performItemClick(2);
        assertTrue(shadowOf(list).getNextStartedActivity().getDataString().endsWith("/hoa-trang-phi-cong.html"));
        // The up button in the action bar closes the list.
        shadowOf(list).clickMenuItem(android.R.id.home);
        assertTrue(list.isFinishing());
    }

    @Test
    public void cameraHidesTheLoadingIndicatorOnceTheSurfaceIsReadyAndOpensTheServices() {
        ImageTargets camera = camera();
        assertEquals(View.VISIBLE, camera.loadingIndicator.getVisibility());
        // The renderer's GL callbacks are called directly on the test thread, with null GL
        // arguments.
        camera.mRenderer.onSurfaceCreated(null, null);
        camera.mRenderer.onSurfaceChanged(null, 480, 800);
        camera.mRenderer.onDrawFrame(null);
        // Delivers message 0, which the first frame posts to loadingDialogHandler.
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, camera.loadingIndicator.getVisibility());
        assertNotNull(camera.scanline.getAnimation());
        assertEquals(ListPlace.class.getName(), click(camera, R.id.incam_list_bt));
    }

    @Test
    public void aNewlyTrackedExhibitOpensItsDetailsOnceAndBackShowsTheControls() {
        ImageTargets camera = camera();
        // The first frame that tracks sa_long opens its details and hides the in-camera controls.
        assertEquals("Living room suite", shownName(frame(camera, "sa_long")));
        assertEquals(View.GONE, camera.incamUI.getVisibility());
        // Runs the delayed tasks, so that the 500 ms detection sound plays to its end and is
        // released.
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
        assertEquals(ShadowMediaPlayer.State.END, sound.getState());
        // The same target tracked again starts nothing; after a frame without it, tracking it
        // again opens the details anew.
        assertNull(frame(camera, "sa_long"));
        assertNull(frame(camera, null));
        assertNotNull(frame(camera, "sa_long"));

        // onResume shows the controls again.
        controller.pause().resume();
        assertEquals(View.VISIBLE, camera.incamUI.getVisibility());
    }

    @Test
    public void detailsComeInTheChosenLanguageAndAnUnknownTargetHasNone() {
        // Stored before the camera is built, so the camera's context uses Vietnamese.
        LocaleHelper.setLocale(RuntimeEnvironment.getApplication(), "vi");
        ImageTargets camera = camera();
        // A target missing from the exhibit data still opens the details screen, which shows the
        // "no details" text.
        assertEquals("Chưa có thông tin về hiện vật này.", shownName(frame(camera, "not_in_app_json")));
        assertEquals("Bàn làm việc của vua", shownName(frame(camera, "ban_lam_viec")));
    }
}
