package com.blankj.utilcode.util;

/**
 * Stand-in for utilcode's LogUtils config under its shrunk name {@code e}: keeps the log switch
 * and tag. Nothing in the app logs through it, so the settings are only kept.
 */
public final class e {

    private static final e CONFIG = new e();

    private boolean mLogSwitch = true;
    private String mTag = "";

    private e() {
    }

    /**
     * The log settings.
     */
    public static e a() {
        return CONFIG;
    }

    /**
     * Turns logging on or off.
     */
    public e a(boolean logSwitch) {
        mLogSwitch = logSwitch;
        return this;
    }

    /**
     * Sets the log tag.
     */
    public e a(String tag) {
        mTag = tag;
        return this;
    }
}
