package com.zennotix.models;

/**
 * One entry of the other-apps list; identifier is the app's package name on the app store.
 */
public class APP
{
    private int icon;
    private String title;
    private String description;
    private String identifier;

    public APP(int icon, String title, String description, String identifier) {
        this.icon = icon;
        this.title = title;
        this.description = description;
        this.identifier = identifier;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getIdentifier() {
        return identifier;
    }
}
