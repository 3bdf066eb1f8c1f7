package com.blankj.utilcode.util;

import java.util.regex.Pattern;

/**
 * Stand-in for utilcode's RegexUtils: checks a mainland China mobile number.
 */
public final class RegexUtils {

    /**
     * Accepts more than utilcode, which allows only listed prefixes.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    private RegexUtils() {
    }

    /**
     * True when the text is an 11-digit mainland mobile number (1, then 3-9, then nine digits).
     */
    public static boolean isMobileExact(CharSequence input) {
        return input != null && MOBILE.matcher(input).matches();
    }
}
