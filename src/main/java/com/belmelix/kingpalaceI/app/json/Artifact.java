package com.belmelix.kingpalaceI.app.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One exhibit of R.raw.app: the image target that recognises it, and the details InfoActivity
 * shows.
 */
public class Artifact {

    @SerializedName("targetName")
    @Expose
    public String targetName;

    @SerializedName("name")
    @Expose
    public String name;

    @SerializedName("description")
    @Expose
    public String description;

}
