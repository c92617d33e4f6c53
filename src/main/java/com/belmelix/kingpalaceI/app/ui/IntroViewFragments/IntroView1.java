package com.belmelix.kingpalaceI.app.ui.IntroViewFragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belmelix.kingpalaceI.R;

/**
 * The intro's first slide. IntroView2..4 show the next ones in the same layout.
 */
public class IntroView1 extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.intro_view, container, false);
        ((TextView) view.findViewById(R.id.intro_title)).setText(getResources().getStringArray(R.array.intro_view_titles)[slide()]);
        ((TextView) view.findViewById(R.id.intro_text)).setText(getResources().getStringArray(R.array.intro_view_texts)[slide()]);
        return view;
    }

    /**
     * This slide's index in the intro_view_titles and intro_view_texts arrays.
     */
    int slide() {
        return 0;
    }
}
