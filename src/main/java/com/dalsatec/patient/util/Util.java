package com.dalsatec.patient.util;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Small input checks shared by the login screens and the image loader.
 */
public class Util {

    /** http or https, a host name or IPv4 address, optional port, then any path and query. */
    private static final Pattern URL_PATTERN = Pattern.compile(
            "^https?://[\\w-]+(\\.[\\w-]+)*(:\\d{1,5})?([/?#]\\S*)?$",
            Pattern.CASE_INSENSITIVE);

    /** Mainland mobile number: 11 digits starting with 1 and a second digit from 3 to 9. */
    private static final Pattern PHONE_PATTERN = Pattern.compile("^1[3-9]\\d{9}$");

    private Util() {
    }

    /**
     * Whether the text is an http(s) URL. Surrounding blanks are ignored; null or empty is false.
     */
    public static boolean isURL(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        return URL_PATTERN.matcher(url.trim()).matches();
    }

    /**
     * Whether the text is a complete mainland mobile number, e.g. "13812345678". Spaces are not
     * accepted.
     */
    public static boolean isRightPhoneNumber(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return false;
        }
        return PHONE_PATTERN.matcher(phone).matches();
    }
}
