package com.blankj.utilcode.util;

/**
 * Stand-in for utilcode's LogUtils: keeps the log switch and tag of its config. Nothing in the
 * app logs through it, so the settings are only kept.
 */
public final class LogUtils {

    private static final Config CONFIG = new Config();

    private LogUtils() {
    }

    /**
     * The log settings.
     */
    public static Config getConfig() {
        return CONFIG;
    }

    public static final class Config {

        private boolean mLogSwitch = true;
        private String mGlobalTag = "";

        private Config() {
        }

        /**
         * Turns logging on or off.
         */
        public Config setLogSwitch(boolean logSwitch) {
            mLogSwitch = logSwitch;
            return this;
        }

        /**
         * Sets the log tag.
         */
        public Config setGlobalTag(String tag) {
            // Null or blank tags are kept as given; utilcode stores them as an empty tag.
            mGlobalTag = tag;
            return this;
        }
    }
}
