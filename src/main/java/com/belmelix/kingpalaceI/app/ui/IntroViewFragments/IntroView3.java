/*
 * The third intro slide, reading index 2 of IntroView1's arrays.
 */
package com.belmelix.kingpalaceI.app.ui.IntroViewFragments;

public class IntroView3 extends IntroView1 {

    @Override
    int slide() {
        return 2;
    }
}
