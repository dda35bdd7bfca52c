/*
 * Edits the contact's display name and description text, which are stored through User and
 * prefilled with their current values. Tapping save shows an interstitial if one is loaded and
 * leaves the saving and closing to its close callback; with no ad loaded it saves and leaves at
 * once. A field left empty keeps its previously stored value.
 */
package com.zennotix.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.zennotix.R;
import com.zennotix.helpers.User;

public class ActivityEditUserInfo extends AppCompatActivity{

    EditText contactNameEditText, lastSeenEditText;
    Button saveChangesButton;
    InterstitialAd mInterstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_detail_edit);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Views are bound before the ad listener or setDetail can read them.
        idMapping();
        initFullScreenAd();
        setDetail();
        setonClick();
    }

    private void initFullScreenAd() {
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.prank_inst_three));
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        // Only the save button shows this ad, so closing it completes the save: it writes the
        // non-empty fields and leaves. No new ad is loaded afterwards.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                if (contactNameEditText.getText().toString().length() >0){
                    new User(ActivityEditUserInfo.this).setDisplayName(contactNameEditText.getText().toString());
                }
                if (lastSeenEditText.getText().toString().length()>0){
                    new User(ActivityEditUserInfo.this).setDisplay_Description(lastSeenEditText.getText().toString());
                }
                onBackPressed();
            }
        });
    }

    private void setonClick() {
        saveChangesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When an ad is loaded, nothing is written here; the close callback saves, so it
                // stores the field contents as they are when the ad closes.
                if(mInterstitialAd.isLoaded()){
                    mInterstitialAd.show();
                }else {
                    // Same rule as the close callback: only non-empty text overwrites, so a blank
                    // description keeps the old one.
                    if (contactNameEditText.getText().toString().length() > 0) {
                        new User(ActivityEditUserInfo.this).setDisplayName(contactNameEditText.getText().toString());
                    }
                    if (lastSeenEditText.getText().toString().length() > 0) {
                        new User(ActivityEditUserInfo.this).setDisplay_Description(lastSeenEditText.getText().toString());
                    }
                    onBackPressed();
                }
            }
        });
    }

    private void setDetail() {
        // Each read and write creates a new User for this context; no User instance is kept.
        contactNameEditText.setText(new User(this).getDisplayName());
        lastSeenEditText.setText(new User(this).getDisplay_Description());
    }

    private void idMapping() {
        contactNameEditText = findViewById(R.id.contactNameEditText);
        lastSeenEditText = findViewById(R.id.lastSeenEditText);
        saveChangesButton = findViewById(R.id.saveChangesButton);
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
