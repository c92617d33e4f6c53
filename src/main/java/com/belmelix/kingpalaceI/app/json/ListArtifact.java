/*
 * Gson model for the ListArtifact object, which wraps the JSON Artifact array as a list.
 */
package com.belmelix.kingpalaceI.app.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ListArtifact {

    @SerializedName("Artifact")
    @Expose
    public List<Artifact> artifact = null;

}
