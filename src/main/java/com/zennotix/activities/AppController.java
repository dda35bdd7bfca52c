/*
 * Holds the shared conversation as a list of Chat objects that the activities read and change in
 * place. getInstance creates one instance with new the first time and returns it on every later
 * call, and getConversation creates an empty list when none has been set.
 */
package com.zennotix.activities;

import android.app.Application;

import com.zennotix.models.Chat;

import java.util.ArrayList;

public class AppController extends Application {

    public static final String TAG = AppController.class
            .getSimpleName();

    ArrayList<Chat> chats;


    private static AppController mInstance;

    public static synchronized AppController getInstance() {
        if (mInstance == null) {
            mInstance = new AppController();
        }
        return mInstance;
    }


    public void setConversation(ArrayList<Chat> conversation) {
        chats = conversation;
    }

    public ArrayList<Chat> getConversation() {
        if (chats == null) {
            chats = new ArrayList<>();
        }
        return chats;
    }
}
