/*
 * Lets the user edit or delete one message of the in-memory conversation held by AppController,
 * chosen by the "position" intent extra. onCreate binds the views, loads the chosen Chat into them
 * through setDetails, then attaches listeners and loads an interstitial ad. The tick buttons
 * record the choice in selected_tick_type. Save copies the time text, the author, the tick and,
 * for text messages, the message back into the Chat and stores it at the same index; delete
 * removes that index. Save and delete then close the screen, and every button shows the
 * interstitial first when one is loaded.
 */
package com.zennotix.activities;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.zennotix.R;
import com.zennotix.helpers.TimestampUtil;
import com.zennotix.models.Chat;

import hani.momanii.supernova_emoji_library.Helper.EmojiconEditText;

public class ActivityEditConversationItem extends AppCompatActivity implements View.OnClickListener {


    /**
     * The message being edited, taken from the shared conversation list; it is null when no
     * position was given or the list was empty, and every handler checks for that.
     */
    Chat chat;

    Button saveChangesButton, deleteMessageButton;
    EditText timeEditText;
    EmojiconEditText msgEditText;
    AppCompatCheckBox authorSwitch;

    ImageView iv_one_tick, iv_two_tick, read_tick;

    TextView txt_message_label;
    /**
     * -1 means no message was chosen; setDetails then does not run and chat stays null, so
     * the author toggle, save and delete leave the conversation alone.
     */
    int position = -1;
    /**
     * Tick type written on save; setDetails overwrites it from the chat, and the tick buttons
     * change it.
     */
    int selected_tick_type = Chat.DOUBLE_BLUE_TICK;
    /**
     * A new one is built and loaded after each close, so a later click can show another ad.
     */
    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_conversation);
        // Views must be bound before setDetails writes into them.
        idMapping();
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        if (getIntent().getExtras() != null) {
            // Bundle.getInt yields 0 when extras exist but lack the key, so the first message
            // would then be edited.
            position = getIntent().getExtras().getInt("position");
            if (position != -1) {
                setDetails();
            }
        }
        // Listeners are attached after setDetails, so its setChecked call on the author switch
        // fires no listener.
        setOnClick();
        initFullScreenAd();
    }

    private void initFullScreenAd() {
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.prank_inst_two));
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Loads a fresh ad so the next button click has one to show.
                initFullScreenAd();
            }
        });
    }

    private void setOnClick() {
        saveChangesButton.setOnClickListener(this);
        iv_one_tick.setOnClickListener(this);
        iv_two_tick.setOnClickListener(this);
        read_tick.setOnClickListener(this);
        deleteMessageButton.setOnClickListener(this);

        // Flipping the switch changes the loaded chat's type at once; chat is the same object the
        // list holds, so the change stays even if the user leaves without saving.
        authorSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    authorSwitch.setText("ME");
                    if (chat != null) chat.setType(Chat.ME);
                } else {
                    authorSwitch.setText("OTHER");
                    if (chat != null) chat.setType(Chat.OTHER);
                }
            }
        });
    }

    private void setDetails() {
        // Reads only from a non-empty list, and position must then be a valid index, e.g. 0 to 4
        // for five messages.
        if (AppController.getInstance().getConversation() != null && AppController.getInstance().getConversation().size() > 0) {
            chat = AppController.getInstance().getConversation().get(position);

            // Only text messages expose the message field; other types hide it, and its visibility
            // later picks the save branch.
            if (chat.getMessage_type() == Chat.MESSAGE_TYPE_TEXT) {
                msgEditText.setText(chat.getMessage());
                txt_message_label.setVisibility(View.VISIBLE);
                msgEditText.setVisibility(View.VISIBLE);
            } else {
                txt_message_label.setVisibility(View.GONE);
                msgEditText.setVisibility(View.GONE);
            }
            // The stored time is shown as 12-hour text, e.g. "03:45 PM"; save stores this text as
            // the custom time and does not change the original time value.
            timeEditText.setText(TimestampUtil.formatTimestamp(chat.getTime(), "hh:mm a"));
            if (chat.getType() == Chat.ME) {
                authorSwitch.setChecked(true);
                authorSwitch.setText("ME");
            } else {
                authorSwitch.setChecked(false);
                authorSwitch.setText("OTHER");
            }

            // Any tick value other than single or double is shown as read.
            if (chat.getTick_type() == Chat.SINGLE_TICK) {
                setOneTick();
            } else if (chat.getTick_type() == Chat.DOUBLE_TICK) {
                setTwoTick();
            } else
                setRead_tick();

        }
    }

    private void idMapping() {
        txt_message_label = findViewById(R.id.txt_message_label);
        saveChangesButton = findViewById(R.id.saveChangesButton);
        timeEditText = findViewById(R.id.timeEditText);
        msgEditText = findViewById(R.id.msgEditText);
        authorSwitch = findViewById(R.id.authorSwitch);

        iv_one_tick = findViewById(R.id.iv_one_tick);
        iv_two_tick = findViewById(R.id.two_tick);
        read_tick = findViewById(R.id.read_tick);

        deleteMessageButton = findViewById(R.id.deleteMessageButton);
    }

    @Override
    public void onClick(View v) {
        // Each case shows the interstitial first if it is loaded, then does its work without
        // waiting for the ad to close.
        switch (v.getId()) {
            case R.id.iv_one_tick:
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
                setOneTick();
                break;

            case R.id.two_tick:
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
                setTwoTick();
                break;

            case R.id.read_tick:
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
                setRead_tick();
                break;

            case R.id.saveChangesButton:
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
                // A visible message field means a text message; if that field is empty nothing is
                // saved, not even time, author or tick. For example, clearing the text and tapping
                // save just returns.
                if (chat != null && msgEditText.getVisibility() == View.VISIBLE) {
                    if (!msgEditText.getText().toString().isEmpty()) {
                        chat.setCustom_time(timeEditText.getText().toString());
                        chat.setMessage(msgEditText.getText().toString());
                        if (authorSwitch.isChecked()) {
                            chat.setType(Chat.ME);
                        } else {
                            chat.setType(Chat.OTHER);
                        }

                        chat.setTick_type(selected_tick_type);
                        // Writes the chat back at the same index; chat is already that list
                        // element, so the entry and the edits stay one object.
                        AppController.getInstance().getConversation().set(position, chat);
                    }
                } else if (chat != null) {
                    chat.setCustom_time(timeEditText.getText().toString());
                    if (authorSwitch.isChecked()) {
                        chat.setType(Chat.ME);
                    } else {
                        chat.setType(Chat.OTHER);
                    }
                    chat.setTick_type(selected_tick_type);
                    AppController.getInstance().getConversation().set(position, chat);
                }
                // Save closes the screen whether or not anything was written.
                onBackPressed();
                break;

            case R.id.deleteMessageButton:
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
                // Removing the entry shifts every later message down one index.
                if (chat != null) AppController.getInstance().getConversation().remove(position);
                onBackPressed();
                // The application context lets the toast show while this activity is finishing.
                Toast.makeText(getApplicationContext(), "Message Deleted", Toast.LENGTH_SHORT).show();
                break;
        }


    }

    /**
     * Each tick setter records its type, highlights its own icon in blue-grey and clears the other
     * two, so one tick appears selected at a time.
     */
    private void setOneTick() {
        selected_tick_type = Chat.SINGLE_TICK;
        iv_one_tick.setBackgroundColor(ContextCompat.getColor(this, R.color.md_blue_grey_100));
        iv_two_tick.setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent));
        read_tick.setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent));
    }

    private void setTwoTick() {
        selected_tick_type = Chat.DOUBLE_TICK;
        iv_one_tick.setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent));
        iv_two_tick.setBackgroundColor(ContextCompat.getColor(this, R.color.md_blue_grey_100));
        read_tick.setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent));
    }

    private void setRead_tick() {
        selected_tick_type = Chat.DOUBLE_BLUE_TICK;
        iv_one_tick.setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent));
        iv_two_tick.setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent));
        read_tick.setBackgroundColor(ContextCompat.getColor(this, R.color.md_blue_grey_100));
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
