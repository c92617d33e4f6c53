/*
 * Shows a list of six services with images. A tap opens the matching web page in whichever app
 * handles the URL, through an ACTION_VIEW Intent. The titles are read from localized strings in
 * onCreate and handed to CustomList together with the image and link arrays. The tapped position
 * indexes link directly. The action bar is restyled with an up arrow that closes the activity.
 */
package com.belmelix.kingpalaceI.app.ui.ActivityList;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.belmelix.kingpalaceI.R;
import com.belmelix.kingpalaceI.app.ui.utils.LocaleHelper;

import java.util.ArrayList;

public class ListPlace extends AppCompatActivity {

    ListView list;
    ArrayList<String> services;
    /**
     * link, imageId and the six strings in services are matched by index, so all three must keep
     * the same length and order.
     */
    String[] link = {
            "http://heritage-site.example/vi/cuoi-ngua-vi-hanhf.html",
            "http://heritage-site.example/vi/hoa-trang-vua-chua.html",
            "http://heritage-site.example/vi/hoa-trang-phi-cong.html",
            "http://heritage-site.example/vi/chup-hinh-tuong-sap.html",
            "http://heritage-site.example/vi/shop-luu-niem.html",
            "http://heritage-site.example/vi/chup-anh-cuoi.html",
    };
    Integer[] imageId = {
            R.drawable.cuoinguavihanh,
            R.drawable.hoatrang,
            R.drawable.maybay02,
            R.drawable.tuongsap,
            R.drawable.shopluuniem,
            R.drawable.anhcuoi
    };

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleHelper.onAttach(base));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_place);
        setupActionBar();
        // Built in onCreate rather than at field initialization, because getString needs the
        // context attached in attachBaseContext. A new title needs a link and an image at the same
        // index.
        services = new ArrayList<String>();
        services.add(getString(R.string.dich_vu_1));
        services.add(getString(R.string.dich_vu_2));
        services.add(getString(R.string.dich_vu_3));
        services.add(getString(R.string.dich_vu_4));
        services.add(getString(R.string.dich_vu_5));
        services.add(getString(R.string.dich_vu_6));

        CustomList adapter = new CustomList(ListPlace.this, services, imageId, link);
        list = (ListView) findViewById(R.id.lv_service);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position follows the order given to the adapter, so position 2 opens link[2],
                // the third entry.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(link[position]));
                startActivity(browserIntent);
            }
        });

    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.list_place_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow enabled in setupActionBar arrives as android.R.id.home and simply
            // finishes, returning to whichever activity started this one.
            case android.R.id.home:
                finish();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void setupActionBar() {
        // Assumes the theme supplies an action bar, because getSupportActionBar returns null
        // otherwise.
        ActionBar supportActionBar = getSupportActionBar();
        // A transparent icon leaves the icon slot empty while the title and subtitle show.
        supportActionBar.setIcon(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
        supportActionBar.setDisplayShowTitleEnabled(true);
        supportActionBar.setDisplayShowCustomEnabled(true);
        supportActionBar.setDisplayHomeAsUpEnabled(true);
        supportActionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#e4a025")));
        supportActionBar.setTitle(getString(R.string.list_place_title));
        supportActionBar.setSubtitle(getString(R.string.sub_list_place_title));
    }

}
