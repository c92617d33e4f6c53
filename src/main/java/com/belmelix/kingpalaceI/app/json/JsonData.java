/*
 * Gson root of the artifact JSON, holding its ListArtifact object.
 */
package com.belmelix.kingpalaceI.app.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class JsonData {

    @SerializedName("ListArtifact")
    @Expose
    public ListArtifact listArtifact;

}
