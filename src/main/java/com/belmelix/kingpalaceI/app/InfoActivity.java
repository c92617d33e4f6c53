/*
 * Shows one exhibit's name and description, taken from a Gson-parsed Artifact in the "artifact"
 * extra, in the stored language.
 */
package com.belmelix.kingpalaceI.app;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.belmelix.kingpalaceI.R;
import com.belmelix.kingpalaceI.app.json.Artifact;
import com.belmelix.kingpalaceI.app.ui.utils.LocaleHelper;
import com.google.gson.Gson;

/**
 * Shows the exhibit given as JSON in the "artifact" extra; without one, the layout's "no details".
 */
public class InfoActivity extends Activity {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleHelper.onAttach(base));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before findViewById can find the two text views.
        setContentView(R.layout.activity_info);

        String json = getIntent().getStringExtra("artifact");
        if (json != null) {
            // Only the name and description of the parsed Artifact are shown; its targetName is
            // not used here.
            Artifact artifact = new Gson().fromJson(json, Artifact.class);
            ((TextView) findViewById(R.id.artifact_name)).setText(artifact.name);
            ((TextView) findViewById(R.id.artifact_description)).setText(artifact.description);
        }
    }
}
