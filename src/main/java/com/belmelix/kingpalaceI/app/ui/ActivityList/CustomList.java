/*
 * Adapts a list of service names to rows of list_single, with the image at the same index next to
 * each one.
 */
package com.belmelix.kingpalaceI.app.ui.ActivityList;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.belmelix.kingpalaceI.R;

import java.util.ArrayList;

/**
 * ListPlace's rows: each shows the name and the picture of its index. ListPlace opens the links.
 */
public class CustomList extends ArrayAdapter<String> {

    /**
     * Indexed by row position, so it must hold at least as many entries as there are services.
     */
    private final Integer[] imageId;

    public CustomList(Activity context, ArrayList<String> services, Integer[] imageId, String[] link) {
        // ArrayAdapter inflates list_single and writes each string into its txt view.
        super(context, R.layout.list_single, R.id.txt, services);
        this.imageId = imageId;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // The parent reuses a recycled row when one is given, so the image is set on every call to
        // replace the old one.
        View rowView = super.getView(position, view, parent);
        ((ImageView) rowView.findViewById(R.id.img)).setImageResource(imageId[position]);
        return rowView;
    }
}
