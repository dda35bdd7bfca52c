/*
 * Shows a fixed list of four other apps, written in code, in a ListView through AdapterAppList.
 * Each APP is built from an icon drawable, a title, a description and a dotted identifier string.
 * The list appears in the order the entries are added, and nothing is loaded at run time.
 */
package com.zennotix.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;

import com.zennotix.R;
import com.zennotix.adapters.AdapterAppList;
import com.zennotix.models.APP;

import java.util.ArrayList;

public class ActivityMoreApps extends AppCompatActivity {

    ListView list_my_apps;
    ArrayList<APP> apps;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_apps);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The list view must be bound before initList sets its adapter.
        idMapping();
        initList();
    }

    private void initList() {

        // Rebuilt on each onCreate, so recreating the activity gives a fresh copy of the same four
        // entries.
        apps = new ArrayList<>();
        apps.add(new APP(R.drawable.chat, "Clone WhatsWeb Pro", "Clone WhatsWeb the easiest and fastest app that will let you open the same WhatsApp account on two different smartphones for Free.\n", "clone.whatsapp.pro"));
        apps.add(new APP(R.drawable.chat, "Clone WhatsWeb", "Clone WhatsWeb the easiest and fastest app that will let you open the same WhatsApp account on two different smartphones for Free.\n", "clone.whatsapp"));
        apps.add(new APP(R.drawable.blank_chat, "Blank Text (for whatsapp)", "Blank Text (for whatsapp)is a new app allows you to surprise your whatsapp friend by sending an empty or blank messages", "com.blankforwhatsappmessage"));
        apps.add(new APP(R.drawable.ic_listen, "Listen it - Any Text to Speech", "Listen it - Any Text to Speech @ only one finger clicks in any app,\n\nWith Listen it now you can read with your ears, make ANDROID read aloud any text selection, article or entire web page from any app just by sharing it with Listen it.", "com.listenin"));
        // The adapter gets this activity as its context and the list to render.
        list_my_apps.setAdapter(new AdapterAppList(this, apps));

    }

    private void idMapping() {
        list_my_apps = findViewById(R.id.list_my_apps);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow behaves like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
