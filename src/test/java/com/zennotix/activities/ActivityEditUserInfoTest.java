package com.zennotix.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.Toolbar;
import android.widget.EditText;

import com.zennotix.R;
import com.zennotix.helpers.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ActivityEditUserInfoTest {

    private static String text(ActivityEditUserInfo editor, int id) {
        return ((EditText) editor.findViewById(id)).getText().toString();
    }

    @Test
    public void savedContactShowsOnMainScreenAndEmptiedFieldKeepsStoredValue() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        Toolbar toolbar = main.get().findViewById(R.id.toolbar);
        assertEquals("Username", toolbar.getTitle().toString());
        main.pause();

        ActivityEditUserInfo editor = Robolectric.buildActivity(ActivityEditUserInfo.class).setup().get();
        assertEquals("Username", text(editor, R.id.contactNameEditText));
        assertEquals("online", text(editor, R.id.lastSeenEditText));
        ((EditText) editor.findViewById(R.id.contactNameEditText)).setText("Alice");
        ((EditText) editor.findViewById(R.id.lastSeenEditText)).setText("");
        editor.findViewById(R.id.saveChangesButton).performClick();
        assertTrue(editor.isFinishing());

        main.resume();
        assertEquals("Alice", toolbar.getTitle().toString());
        assertEquals("online", toolbar.getSubtitle().toString());
        assertEquals("Alice", new User(editor).getDisplayName());

        ActivityEditUserInfo reopened = Robolectric.buildActivity(ActivityEditUserInfo.class).setup().get();
        assertEquals("Alice", text(reopened, R.id.contactNameEditText));
        assertEquals("online", text(reopened, R.id.lastSeenEditText));
    }
}
