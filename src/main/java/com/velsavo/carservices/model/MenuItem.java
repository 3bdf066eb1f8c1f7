/*
 * Holds an icon resource id and a title for one menu entry; both are set only through the
 * constructor and read back through the getters.
 */
package com.velsavo.carservices.model;

/**
 * The no-arg constructor leaves iconResId at 0 and title null; no setters exist.
 */
public class MenuItem {
    private int iconResId;
    private String title;

    public MenuItem() {
    }

    public MenuItem(int iconResId, String title) {
        this.iconResId = iconResId;
        this.title = title;
    }

    public int getIconResId() {
        return iconResId;
    }

    public String getTitle() {
        return title;
    }
}
