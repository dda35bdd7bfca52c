package com.zennotix.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zennotix.R;
import com.zennotix.models.Chat;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.sql.Timestamp;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ActivityEditConversationItemTest {

    private ArrayList<Chat> conversation;
    private ActivityController<MainActivity> mainController;
    private ListView list;

    @Before
    public void setUp() {
        conversation = AppController.getInstance().getConversation();
        conversation.clear();
        Timestamp ninePm = Timestamp.valueOf("2026-12-17 21:05:00");
        conversation.add(new Chat(Chat.ME, 0, "hello", ninePm, Chat.MESSAGE_TYPE_TEXT, Chat.DOUBLE_BLUE_TICK));
        conversation.add(new Chat(Chat.ME, Uri.parse("content://media/1"), ninePm, Chat.MESSAGE_TYPE_IMAGE, Chat.DOUBLE_BLUE_TICK));
        mainController = Robolectric.buildActivity(MainActivity.class).setup();
        list = mainController.get().findViewById(R.id.conversationListView);
    }

    /** Taps the row on the main screen and opens the editor that the tap asks for. */
    private ActivityEditConversationItem openEditor(int position) {
        shadowOf(list).performItemClick(position);
        Intent intent = shadowOf(mainController.get()).getNextStartedActivity();
        mainController.pause();
        return Robolectric.buildActivity(ActivityEditConversationItem.class, intent).setup().get();
    }

    @Test
    public void savedTextTimeAuthorAndTickShowOnMainScreen() {
        ActivityEditConversationItem editor = openEditor(0);
        EditText time = editor.findViewById(R.id.timeEditText);
        assertEquals("09:05 PM", time.getText().toString());
        ((EditText) editor.findViewById(R.id.msgEditText)).setText("changed");
        time.setText("8:15 AM");
        editor.findViewById(R.id.authorSwitch).performClick();
        editor.findViewById(R.id.iv_one_tick).performClick();
        editor.findViewById(R.id.saveChangesButton).performClick();
        assertTrue(editor.isFinishing());

        mainController.resume();
        View row = list.getAdapter().getView(0, null, list);
        assertEquals(1, list.getAdapter().getItemViewType(0));
        assertEquals("changed", ((TextView) row.findViewById(R.id.msgTextView)).getText().toString());
        assertEquals("8:15 AM", ((TextView) row.findViewById(R.id.timeTextView)).getText().toString());
        assertEquals(R.drawable.v_1_gray, shadowOf(((ImageView) row.findViewById(R.id.readStatus)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void pictureMessageHasNoTextFieldAndSavesTheRest() {
        ActivityEditConversationItem editor = openEditor(1);
        assertEquals(View.GONE, editor.findViewById(R.id.msgEditText).getVisibility());
        ((EditText) editor.findViewById(R.id.timeEditText)).setText("noon");
        editor.findViewById(R.id.authorSwitch).performClick();
        editor.findViewById(R.id.two_tick).performClick();
        editor.findViewById(R.id.saveChangesButton).performClick();

        Chat chat = conversation.get(1);
        assertEquals("noon", chat.getCustom_time());
        assertEquals(Chat.OTHER, chat.getType());
        assertEquals(Chat.DOUBLE_TICK, chat.getTick_type());
    }

    @Test
    public void emptiedTextLeavesMessageUnchanged() {
        ActivityEditConversationItem editor = openEditor(0);
        ((EditText) editor.findViewById(R.id.msgEditText)).setText("");
        ((EditText) editor.findViewById(R.id.timeEditText)).setText("noon");
        editor.findViewById(R.id.iv_one_tick).performClick();
        editor.findViewById(R.id.saveChangesButton).performClick();

        Chat chat = conversation.get(0);
        assertEquals("hello", chat.getMessage());
        assertNull(chat.getCustom_time());
        assertEquals(Chat.DOUBLE_BLUE_TICK, chat.getTick_type());
        assertTrue(editor.isFinishing());
    }

    @Test
    public void editorOpenedWithoutMessageChangesNothing() {
        ActivityEditConversationItem editor = Robolectric.buildActivity(ActivityEditConversationItem.class).setup().get();
        editor.findViewById(R.id.authorSwitch).performClick();
        editor.findViewById(R.id.saveChangesButton).performClick();
        assertTrue(editor.isFinishing());

        editor = Robolectric.buildActivity(ActivityEditConversationItem.class).setup().get();
        editor.findViewById(R.id.deleteMessageButton).performClick();
        assertEquals(2, conversation.size());
        assertTrue(editor.isFinishing());
    }

    @Test
    public void deleteRemovesMessage() {
        ActivityEditConversationItem editor = openEditor(0);
        editor.findViewById(R.id.deleteMessageButton).performClick();

        assertEquals(1, conversation.size());
        assertEquals(Chat.MESSAGE_TYPE_IMAGE, conversation.get(0).getMessage_type());
        assertEquals("Message Deleted", ShadowToast.getTextOfLatestToast());
        assertTrue(editor.isFinishing());
    }
}
