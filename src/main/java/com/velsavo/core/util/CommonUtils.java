/*
 * Builds the per-request authentication values. initC stamps the time, draws a random id and signs
 * both together with the app id through md5. It stores all three in static fields of C.
 */
package com.velsavo.core.util;

import com.velsavo.core.app.C;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

/**
 * Small helpers shared by the presenters.
 */
public class CommonUtils {

    /**
     * Fills C.TIME_STAMP, C.REQUEST_ID and C.CHECK_SIGN for one request. The sign is the
     * lowercase hex MD5 of APP_ID + TIME_STAMP + REQUEST_ID (UTF-8); the backend checks it the
     * same way, so all three values must be sent together.
     */
    public static void initC() {
        // These are shared static fields, so a second initC overwrites them; read them for a
        // request before the next call.
        C.TIME_STAMP = String.valueOf(System.currentTimeMillis());
        // A UUID's 36 characters minus its four dashes leave 32 hex digits.
        C.REQUEST_ID = UUID.randomUUID().toString().replace("-", "");
        C.CHECK_SIGN = md5(C.APP_ID + C.TIME_STAMP + C.REQUEST_ID);
    }

    private static String md5(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(text.getBytes(Charset.forName("UTF-8")));
            StringBuilder hex = new StringBuilder(bytes.length * 2);
            for (byte b : bytes) {
                // Masking with 0xff makes the byte unsigned and %02x pads it to two digits, e.g.
                // -1 gives ff and 10 gives 0a; MD5's 16 bytes give 32 characters.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java and Android runtime ships MD5.
            throw new IllegalStateException(e);
        }
    }
}
