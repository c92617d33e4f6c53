/*
 * Four-slide intro that marks itself as read as soon as it opens and starts ImageTargets whenever
 * it finishes.
 */
package com.belmelix.kingpalaceI.app.ui.ActivityList;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.belmelix.kingpalaceI.R;
import com.belmelix.kingpalaceI.app.ImageTargets;
import com.belmelix.kingpalaceI.app.ui.IntroViewFragments.IntroView1;
import com.belmelix.kingpalaceI.app.ui.IntroViewFragments.IntroView2;
import com.belmelix.kingpalaceI.app.ui.IntroViewFragments.IntroView3;
import com.belmelix.kingpalaceI.app.ui.IntroViewFragments.IntroView4;
import com.belmelix.kingpalaceI.app.ui.utils.LocaleHelper;
import com.github.paolorotolo.appintro.AppIntro;

public class MainIntroView extends AppIntro {

    /**
     * Preference key that LangSelect reads to decide whether Begin shows this intro.
     */
    public static final String FIRST_TIME_READ_INTRO = "first time read intro";

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleHelper.onAttach(base));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        addSlide(new IntroView1());
        addSlide(new IntroView2());
        addSlide(new IntroView3());
        addSlide(new IntroView4());

        showSkipButton(false);

        showStatusBar(false);
        setDoneText(getString(R.string.intro_view_done_text));

        // Written at creation rather than on Done, so leaving the intro early still counts as
        // read.
        PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean(FIRST_TIME_READ_INTRO, true).apply();
    }

    @Override
    public void onDonePressed(Fragment currentFragment) {
        super.onDonePressed(currentFragment);

        finish();
    }

    @Override
    public void finish() {
        super.finish();
        Intent intent = new Intent(MainIntroView.this, ImageTargets.class);
        MainIntroView.this.startActivity(intent);
    }
}
