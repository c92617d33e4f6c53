/*
 * Callback contract for receiving each new Vuforia tracking State.
 */
package com.belmelix.kingpalaceI.app;

import com.vuforia.State;

public interface VuforiaStateListener {

    void onVuforiaStateChanged(State state);
}
