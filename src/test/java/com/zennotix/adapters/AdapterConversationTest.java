package com.zennotix.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zennotix.R;
import com.zennotix.activities.AppController;
import com.zennotix.activities.MainActivity;
import com.zennotix.models.Chat;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.sql.Timestamp;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class AdapterConversationTest {

    private static final Timestamp NINE_PM = Timestamp.valueOf("2026-12-17 21:05:00");

    private ArrayList<Chat> conversation;
    private ListView list;

    @Before
    public void setUp() {
        conversation = AppController.getInstance().getConversation();
        conversation.clear();
        list = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.conversationListView);
    }

    private View row(int position) {
        return list.getAdapter().getView(position, null, list);
    }

    private static Chat text(int type, int tick) {
        return new Chat(type, 0, "hi", NINE_PM, Chat.MESSAGE_TYPE_TEXT, tick);
    }

    private static Chat picture(int type) {
        return new Chat(type, Uri.parse("content://media/1"), NINE_PM, Chat.MESSAGE_TYPE_IMAGE, Chat.SINGLE_TICK);
    }

    @Test
    public void rowKindFollowsSenderAndMessageType() {
        conversation.add(text(Chat.ME, Chat.SINGLE_TICK));
        conversation.add(text(Chat.OTHER, Chat.SINGLE_TICK));
        conversation.add(picture(Chat.ME));
        conversation.add(picture(Chat.OTHER));
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < 4; i++) {
            assertEquals(i, adapter.getItemViewType(i));
            boolean isText = i < 2;
            assertEquals(isText, row(i).findViewById(R.id.msgTextView) != null);
            assertEquals(!isText, row(i).findViewById(R.id.msgPicture) != null);
            assertNotNull(row(i).findViewById(R.id.readStatus));
        }
        assertEquals("hi", ((TextView) row(0).findViewById(R.id.msgTextView)).getText().toString());
    }

    @Test
    public void customTimeReplacesFormattedTimestamp() {
        conversation.add(text(Chat.ME, Chat.SINGLE_TICK));
        conversation.add(picture(Chat.ME));
        conversation.add(picture(Chat.ME));
        conversation.get(2).setCustom_time("7:30");
        assertEquals("09:05 PM", ((TextView) row(0).findViewById(R.id.timeTextView)).getText().toString());
        assertEquals("09:05 PM", ((TextView) row(1).findViewById(R.id.timeTextView)).getText().toString());
        assertEquals("7:30", ((TextView) row(2).findViewById(R.id.timeTextView)).getText().toString());
    }

    @Test
    public void tickIconFollowsTickType() {
        conversation.add(text(Chat.ME, Chat.SINGLE_TICK));
        conversation.add(text(Chat.ME, Chat.DOUBLE_TICK));
        conversation.add(text(Chat.ME, Chat.DOUBLE_BLUE_TICK));
        int[] icons = {R.drawable.v_1_gray, R.drawable.v_2_gray, R.drawable.v_2_blues};
        for (int i = 0; i < 3; i++) {
            ImageView readStatus = row(i).findViewById(R.id.readStatus);
            assertEquals(icons[i], shadowOf(readStatus.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void cornerShowsOnlyWhereSenderChanges() {
        conversation.add(text(Chat.ME, Chat.SINGLE_TICK));
        conversation.add(text(Chat.ME, Chat.SINGLE_TICK));
        conversation.add(picture(Chat.OTHER));
        conversation.add(text(Chat.OTHER, Chat.SINGLE_TICK));
        conversation.add(text(Chat.ME, Chat.SINGLE_TICK));
        int[] expected = {View.VISIBLE, View.GONE, View.VISIBLE, View.GONE, View.VISIBLE};
        for (int i = 0; i < expected.length; i++) {
            assertEquals("row " + i, expected[i], row(i).findViewById(R.id.corner).getVisibility());
        }
    }
}
