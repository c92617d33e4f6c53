/*
 * Turns each Vuforia State it is given into navigation: it compares the trackable results with the
 * ones it stored last time. When they differ and at least one target is present, it looks up that
 * target's artifact in JSON parsed once at construction, passes it to InfoActivity as a JSON
 * string, hides the in-camera UI and plays a sound. The stored result list is the only state kept
 * between calls, so the results must change before another launch can happen.
 */
package com.belmelix.kingpalaceI.app;

import android.annotation.TargetApi;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;

import com.belmelix.kingpalaceI.R;
import com.belmelix.kingpalaceI.app.json.Artifact;
import com.belmelix.kingpalaceI.app.json.JsonData;
import com.google.gson.Gson;
import com.vuforia.State;
import com.vuforia.TrackableResult;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

public class VuforiaStateHandler implements VuforiaStateListener {

    private List<TrackableResult> trackableResults = new ArrayList<>();
    private Intent infoIntent;
    private JsonData data;
    private Gson gson;
    private ImageTargets mActivity;

    public VuforiaStateHandler(ImageTargets mActivity) {
        this.mActivity = mActivity;
        // One Intent is reused for every launch, so its artifact extra has to be set or removed
        // each time.
        this.infoIntent = new Intent(this.mActivity, InfoActivity.class);
        this.gson = new Gson();
        this.data = this.fromResource();
    }

    private JsonData fromResource() {
        // Parsed eagerly, so a bad resource fails the constructor; an IOException, which
        // try-with-resources can also raise on close, is rethrown unchecked.
        try (Reader reader = new InputStreamReader(this.mActivity.getResources().openRawResource(R.raw.app))) {
            return this.gson.fromJson(reader, JsonData.class);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    private void updateTrackableResult(State newState) {
        this.trackableResults.clear();
        for (int i = 0; i < newState.getNumTrackableResults(); i++) {
            this.trackableResults.add(newState.getTrackableResult(i));
        }
    }

    /**
     * Linear scan that returns the first artifact whose targetName equals the name, or null;
     * listArtifact and its list must be non-null.
     */
    private Artifact findArtifact(String targetName)
    {
        for (Artifact artifact: this.data.listArtifact.artifact) {
            if (artifact.targetName.equals(targetName)) {
                return artifact;
            }
        }
        return null;
    }
    private boolean isTrackableResultChanged(State newState) {
        // Checks counts first. Going from one result to zero counts as a change and empties the
        // list, so when the same target is seen again the count differs and it launches again.
        if (this.trackableResults.size() != newState.getNumTrackableResults()) {
            return true;
        }
        for (int i = 0; i < this.trackableResults.size(); i++) {
            if (!this.trackableResults.get(i).equals(newState.getTrackableResult(i))) {
                return true;
            }
        }

        return false;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public void onVuforiaStateChanged(State newState) {

        if (this.isTrackableResultChanged(newState)) {
            this.updateTrackableResult(newState);
            if (this.trackableResults.size() > 0) {
                // With several targets tracked, only the first result picks the artifact.
                String targetName = newState.getTrackableResult(0).getTrackable().getName();
                Artifact targetData = this.findArtifact(targetName);
                if (targetData != null) {
                    this.infoIntent.putExtra("artifact", this.gson.toJson(targetData));
                } else {
                    // Without this, the previous target's artifact would stay on the reused
                    // Intent.
                    this.infoIntent.removeExtra("artifact");
                }
                this.mActivity.startActivity(this.infoIntent);
                this.mActivity.hideIncamUI();
                MediaPlayer mp = MediaPlayer.create(this.mActivity.getApplicationContext(), R.raw.sound);
                // Each launch creates its own player, which releases itself when playback ends.
                mp.setOnCompletionListener(MediaPlayer::release);
                mp.start();
            }

        }
    }
}
