package com.belmelix.kingpalaceI.app.ui.ActivityList;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.belmelix.kingpalaceI.R;
import com.belmelix.kingpalaceI.app.ImageTargets;
import com.belmelix.kingpalaceI.app.ui.utils.LocaleHelper;

/**
 * A screen about the palace. The "rest_cam" extra is true when the camera screen opened it: that
 * screen closes while this one is shown, so closing this one brings it back.
 */
public class info_king_palace_i extends Activity {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleHelper.onAttach(base));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_king_palace_i);
    }

    @Override
    public void onBackPressed() {
        if (getIntent().getBooleanExtra("rest_cam", false)) {
            startActivity(new Intent(this, ImageTargets.class));
        }
        super.onBackPressed();
    }
}
