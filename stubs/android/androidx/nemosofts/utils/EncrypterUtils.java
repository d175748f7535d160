/*
 * Stand-in for the text decoding helper of the maker's helper library (androidx.nemosofts), which
 * can't be had here; own code written from its callers. The IPTV server sends EPG titles and
 * descriptions Base64-encoded (that is its data format); this turns them back into UTF-8 text.
 */
package androidx.nemosofts.utils;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

public final class EncrypterUtils {

    private EncrypterUtils() {
    }

    /** The decoded text; empty for no text, and the text itself when it is not Base64. */
    public static String decodeBase64(String encoded) {
        if (TextUtils.isEmpty(encoded)) {
            return "";
        }
        try {
            return new String(Base64.decode(encoded, Base64.DEFAULT), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return encoded;
        }
    }
}
