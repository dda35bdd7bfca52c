/*
 * Persists the user's display name, status text and a training-completed flag in a private
 * SharedPreferences file. Each key has a getter and a setter, and a fixed default is returned when
 * the key is missing.
 */
package com.zennotix.helpers;

import android.content.Context;
import android.content.SharedPreferences;

public class User
{
    private SharedPreferences sp;
    private Context context;

    public static final String TYPE_GUEST = "guest";

    public User(Context context)
    {
        this.context = context;
        // Every User instance opens the same preferences file, so values written through one
        // instance are read by all.
        this.sp = context.getSharedPreferences("com.prank_chat", Context.MODE_PRIVATE);
    }

    public String getDisplayName()
    {
        return sp.getString("display_name", "Username");
    }

    public void setDisplayName(String display_name)
    {
        // apply() updates the in-memory values at once and writes them to disk in the background.
        sp.edit().putString("display_name", display_name).apply();
    }

    public String getDisplay_Description()
    {
        return sp.getString("display_desc", "online");
    }

    public void setDisplay_Description(String display_desc)
    {
        sp.edit().putString("display_desc", display_desc).apply();
    }

    public boolean getIsTrainingComplete() { return sp.getBoolean("training_info", false); }

    public void setIsTrainingCompleted(boolean training_info) { sp.edit().putBoolean("training_info", training_info).apply(); }
}
