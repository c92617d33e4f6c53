/*
 * Start screen where the user switches between English and Vietnamese and then goes on to the
 * intro, the scanner, an info page or exit. Tapping a flag highlights it, passes the language code
 * to LocaleHelper.setLocale and relabels the five texts from the resources of the context that
 * call returns, so the screen changes language without being recreated. Begin shows the intro only
 * until a shared-preference flag written by MainIntroView is set; after that it opens ImageTargets
 * directly.
 */
package com.belmelix.kingpalaceI.app.ui.ActivityList;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belmelix.kingpalaceI.R;
import com.belmelix.kingpalaceI.app.ImageTargets;
import com.belmelix.kingpalaceI.app.ui.utils.LocaleHelper;

public class LangSelect extends Activity {

    @BindView(R.id.begin_bt) Button beginBt;
    @BindView(R.id.select_lang_greeting) TextView selectLangGreeting;
    @BindView(R.id.lang_en) ImageButton enBt;
    @BindView(R.id.lang_vi) ImageButton viBt;
    @BindView(R.id.guide_bt) Button guideBt;
    @BindView(R.id.info_bt) Button infoBt;
    @BindView(R.id.quit_bt) Button quitBt;

    @Override
    protected void attachBaseContext(Context base) {
        // Every resource lookup in this activity goes through the context returned by
        // LocaleHelper.onAttach.
        super.attachBaseContext(LocaleHelper.onAttach(base));
    }

    /**
     * Both flag buttons share this listener. The tapped button gets the highlight shape and the
     * other a transparent background, and the code follows from which one was tapped, e.g. tapping
     * viBt gives "vi". It relies on enBt and viBt being assigned in onCreate before any click.
     */
    private View.OnClickListener langBtOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            v.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.shape));
            ImageButton theOtherBt = v==enBt?viBt:enBt;
            theOtherBt.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.color.transparent));

            String newLang = v==enBt?"en":"vi";
            LangSelect.this.updateView(newLang);
        }
    };

    /**
     * Reads strings from the context LocaleHelper.setLocale returns, not from this activity, so
     * the new language shows at once; any new translated label needs a line here.
     */
    private void updateView(String newLang) {
        Context context = LocaleHelper.setLocale(this, newLang);
        Resources resources = context.getResources();

        selectLangGreeting.setText(resources.getString(R.string.lang_select_text1));
        beginBt.setText(resources.getString(R.string.lang_select_text2));
        guideBt.setText(resources.getString(R.string.lang_select_text3));
        infoBt.setText(resources.getString(R.string.lang_select_text4));
        quitBt.setText(resources.getString(R.string.lang_select_text5));
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.select_lang_activity_layout);
        ButterKnife.bind(this);

        // The font asset is loaded on each creation and applied to the greeting and the four text
        // buttons, but not to the flag buttons.
        Typeface typeFace = Typeface.createFromAsset(this.getAssets(),"fonts/UTMEssendine.ttf");
        selectLangGreeting = findViewById(R.id.select_lang_greeting);
        beginBt = findViewById(R.id.begin_bt);
        guideBt = findViewById(R.id.guide_bt);
        infoBt = findViewById(R.id.info_bt);
        quitBt = findViewById(R.id.quit_bt);

        selectLangGreeting.setTypeface(typeFace);
        beginBt.setTypeface(typeFace);
        guideBt.setTypeface(typeFace);
        infoBt.setTypeface(typeFace);
        quitBt.setTypeface(typeFace);

        enBt = findViewById(R.id.lang_en);
        viBt = findViewById(R.id.lang_vi);

        enBt.setOnClickListener(langBtOnClickListener);
        viBt.setOnClickListener(langBtOnClickListener);
        // Any stored language other than "en" highlights the Vietnamese button.
        if (LocaleHelper.getLanguage(this).equals("en"))
        {
            enBt.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.shape));
            viBt.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.color.transparent));
        } else {
            viBt.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.shape));
            enBt.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.color.transparent));
        }

        beginBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callMainIntroViewIfNeeded();
            }
        });
        quitBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LangSelect.this.finish();
            }
        });
        // Always opens the intro, whatever the flag says, and finishing it still leads on to
        // ImageTargets.
        guideBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(LangSelect.this, MainIntroView.class);
                LangSelect.this.startActivity(intent);
            }
        });
        infoBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(LangSelect.this, info_king_palace_i.class);
                intent.putExtra("rest_cam", false);
                LangSelect.this.startActivity(intent);
            }
        });
    }

    /**
     * The flag defaults to false when it has never been written. A first run therefore opens
     * MainIntroView, whose finish then starts ImageTargets, and later runs go straight to
     * ImageTargets.
     */
    private void callMainIntroViewIfNeeded(){
        boolean hasBeenReadIntro = PreferenceManager.getDefaultSharedPreferences(this)
                .getBoolean(MainIntroView.FIRST_TIME_READ_INTRO, false);
        if (!hasBeenReadIntro)
        {
            Intent intent = new Intent(LangSelect.this, MainIntroView.class);
            LangSelect.this.startActivity(intent);
        } else {
            Intent intent = new Intent(LangSelect.this, ImageTargets.class);
            LangSelect.this.startActivity(intent);
        }
    }

}
