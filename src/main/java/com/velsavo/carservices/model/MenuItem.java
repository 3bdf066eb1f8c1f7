package com.velsavo.carservices.model;

/**
 * The no-arg constructor leaves iconResId at 0 and title null; no setters exist.
 */
public class MenuItem2 {
    private int iconResId;
    private String title;

    public MenuItem2() {
    }

    public MenuItem2(int iconResId, String title) {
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
