/*
 * The fourth intro slide, reading index 3 of IntroView1's arrays.
 */
package com.belmelix.kingpalaceI.app.ui.IntroViewFragments;

public class IntroView4 extends IntroView1 {

    @Override
    int slide() {
        return 3;
    }
}
