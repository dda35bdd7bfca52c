/*
 * Holds one chat message, text or image, with its sender, time, display-time override and
 * read-tick state. It also defines shared integer codes for sender, message kind and tick kind.
 * The adapter compares getType, getMessage_type and getTick_type against these codes to choose row
 * layouts and icons.
 */
package com.zennotix.models;

import android.net.Uri;

import java.sql.Timestamp;

public class Chat
{
    /**
     * ME, OTHER and the codes below are mutable statics; setME and setOTHER change them for every
     * Chat and for every comparison that reads them.
     */
    public static int ME = 0; // MY CHAT SENDER
    public static int OTHER = 1; // OTHER CHAT SENDER
    /**
     * Message kinds 3 and 4 do not overlap the sender codes 0 and 1, while SINGLE_TICK shares 0
     * with ME, so a code means something only against the field it belongs to.
     */
    public static int MESSAGE_TYPE_TEXT = 3;
    public static int MESSAGE_TYPE_IMAGE = 4;
    public static int SINGLE_TICK = 0;
    public static int DOUBLE_TICK = 1;
    public static int DOUBLE_BLUE_TICK = 2;

    public static final int USER_DP = 0;
    public static final int CHAT_BG = 1;
    public static final int CHAT_IMAGE = 2;

    private int type;
    private int photo;
    private String message;
    /**
     * Null by default; when set, the adapter shows this text instead of the formatted time.
     */
    private String custom_time = null;
    private Timestamp time;
    private boolean isRepeat;
    private int message_type;
    private int tick_type;

    Uri image_uri;

    /**
     * Text constructor: image_uri stays null.
     */
    public Chat(int type, int photo, String message, Timestamp time, int message_type, int tick_type) {
        this.type = type;
        this.photo = photo;
        this.message = message;
        this.time = time;
        this.message_type = message_type;
        this.tick_type = tick_type;
    }

    /**
     * Image constructor: message stays null and photo 0, so callers pass MESSAGE_TYPE_IMAGE for
     * the adapter to bind the picture.
     */
    public Chat(int type, Uri image_uri,  Timestamp time, int message_type, int tick_type) {
        this.type = type;
        this.time = time;
        this.image_uri = image_uri;
        this.message_type = message_type;
        this.tick_type = tick_type;
    }

    public String getCustom_time() {
        return custom_time;
    }

    public void setCustom_time(String custom_time) {
        this.custom_time = custom_time;
    }

    public static int getME() {
        return ME;
    }

    public static void setME(int ME) {
        Chat.ME = ME;
    }

    public static int getOTHER() {
        return OTHER;
    }

    public static void setOTHER(int OTHER) {
        Chat.OTHER = OTHER;
    }

    public Timestamp getTime() {
        return time;
    }

    public void setTime(Timestamp time) {
        this.time = time;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPhoto() {
        return photo;
    }

    public void setPhoto(int photo) {
        this.photo = photo;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isRepeat() {
        return isRepeat;
    }

    public void setRepeat(boolean repeat) {
        isRepeat = repeat;
    }

    public Uri getImage_uri() {
        return image_uri;
    }

    public void setImage_uri(Uri image_uri) {
        this.image_uri = image_uri;
    }

    public int getMessage_type() {
        return message_type;
    }

    public void setMessage_type(int message_type) {
        this.message_type = message_type;
    }

    public int getTick_type() {
        return tick_type;
    }

    public void setTick_type(int tick_type) {
        this.tick_type = tick_type;
    }
}
