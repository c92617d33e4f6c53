/*
 * The second intro slide, reading index 1 of IntroView1's arrays.
 */
package com.belmelix.kingpalaceI.app.ui.IntroViewFragments;

public class IntroView2 extends IntroView1 {

    @Override
    int slide() {
        return 1;
    }
}
