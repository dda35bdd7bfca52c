package com.zennotix.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ListView;

import com.zennotix.R;
import com.zennotix.models.Chat;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private ArrayList<Chat> conversation;
    private MainActivity main;

    @Before
    public void setUp() {
        conversation = AppController.getInstance().getConversation();
        conversation.clear();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void sendAddsOwnTextMessageAndEmptiesField() {
        EditText field = main.findViewById(R.id.msgEditText);
        field.setText("Hello");
        main.findViewById(R.id.sendButton).performClick();

        assertEquals(1, conversation.size());
        Chat chat = conversation.get(0);
        assertEquals("Hello", chat.getMessage());
        assertEquals(Chat.ME, chat.getType());
        assertEquals(Chat.MESSAGE_TYPE_TEXT, chat.getMessage_type());
        assertEquals(Chat.DOUBLE_BLUE_TICK, chat.getTick_type());
        assertEquals("", field.getText().toString());
        assertEquals(1, ((ListView) main.findViewById(R.id.conversationListView)).getAdapter().getCount());
    }

    @Test
    public void sendWithEmptyFieldAddsNothing() {
        main.findViewById(R.id.sendButton).performClick();
        assertTrue(conversation.isEmpty());
    }

    @Test
    public void pictureAsksForImageAndAddsOnlyAReturnedOne() {
        main.findViewById(R.id.pictureButton).performClick();
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.getAction());
        assertEquals("image/*", request.intent.getType());
        assertEquals(Chat.CHAT_IMAGE, request.requestCode);

        shadowOf(main).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        assertTrue(conversation.isEmpty());

        Uri image = Uri.parse("content://media/external/images/media/7");
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(image));
        assertEquals(1, conversation.size());
        assertEquals(image, conversation.get(0).getImage_uri());
        assertEquals(Chat.MESSAGE_TYPE_IMAGE, conversation.get(0).getMessage_type());
        assertEquals(Chat.ME, conversation.get(0).getType());
    }

    @Test
    public void tappingMessageOpensEditorAtItsPosition() {
        EditText field = main.findViewById(R.id.msgEditText);
        for (String text : new String[]{"one", "two"}) {
            field.setText(text);
            main.findViewById(R.id.sendButton).performClick();
        }
        ListView list = main.findViewById(R.id.conversationListView);
        shadowOf(list).performItemClick(1);

        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityEditConversationItem.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra("position", -1));
    }

    @Test
    public void menuOpensContactEditorAndAppList() {
        shadowOf(main).clickMenuItem(R.id.action_edit_contact);
        assertEquals(ActivityEditUserInfo.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        shadowOf(main).clickMenuItem(R.id.action_more_apps);
        assertEquals(ActivityMoreApps.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
