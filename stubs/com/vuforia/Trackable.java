// Stand-in for the Vuforia engine's Trackable: an image target, by name.
package com.vuforia;

public class Trackable {

    private final String name;

    public Trackable(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
