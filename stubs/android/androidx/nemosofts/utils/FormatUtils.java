/*
 * Stand-in for the formatting helpers of the maker's helper library (androidx.nemosofts), which
 * can't be had here; own code written from its callers. Turns the IPTV server's epoch times, the
 * episodes' durations, byte counts, item counts and video track values into text for the screen.
 */
package androidx.nemosofts.utils;

import android.text.TextUtils;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class FormatUtils {

    private FormatUtils() {
    }

    /** An item count with the locale's digit grouping, e.g. 12,345. */
    public static String format(int count) {
        return NumberFormat.getIntegerInstance().format(count);
    }

    /**
     * An epoch time from the server (seconds, or milliseconds when longer than ten digits) as a
     * clock time, 24-hour or 12-hour; other text comes back as it is.
     */
    public static String getTimestamp(String epoch, boolean use24Hour) {
        Long millis = epochMillis(epoch);
        if (millis == null) {
            return epoch == null ? "" : epoch;
        }
        return new SimpleDateFormat(use24Hour ? "HH:mm" : "hh:mm a", Locale.getDefault()).format(new Date(millis));
    }

    /** An epoch time in seconds (such as an account's expiry) in the given date pattern. */
    public static String convertIntToDate(String epoch, String pattern) {
        Long millis = epochMillis(epoch);
        if (millis == null) {
            return epoch == null ? "" : epoch;
        }
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /**
     * A duration as "1h 05m" or "45m" (or "30s" under a minute), from "HH:MM:SS", "MM:SS" or whole
     * seconds; empty when there is none.
     */
    public static String formatTimeDuration(String duration) {
        if (TextUtils.isEmpty(duration)) {
            return "";
        }
        long seconds = 0;
        for (String part : duration.trim().split(":")) {
            seconds = seconds * 60 + Long.parseLong(part.trim());
        }
        if (seconds <= 0) {
            return "";
        }
        long hours = seconds / 3600;
        long minutes = seconds % 3600 / 60;
        if (hours > 0) {
            return String.format(Locale.US, "%dh %02dm", hours, minutes);
        }
        return minutes > 0 ? minutes + "m" : seconds + "s";
    }

    /**
     * A byte count in B, KB, MB or GB with one decimal, e.g. "12.5 MB"; none at all is "0 MB", the
     * text the clear-data page compares with.
     */
    public static String formatFileSize(long bytes) {
        if (bytes <= 0) {
            return "0 MB";
        }
        if (bytes < 1024) {
            return bytes + " B";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = bytes / 1024.0;
        int unit = 0;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.1f %s", value, units[unit]);
    }

    /** A video frame rate such as "29.97 fps"; "N/A" when the track does not give one. */
    public static String formatFrameRate(float frameRate) {
        if (frameRate <= 0) {
            return "N/A";
        }
        return String.format(Locale.US, "%.2f fps", frameRate);
    }

    /** The quality name for a video height, e.g. "1080p (Full HD)". */
    public static String formatVideoResolution(int height) {
        if (height <= 0) {
            return "Unknown resolution";
        }
        if (height >= 2160) {
            return height + "p (4K Ultra HD)";
        }
        if (height >= 1440) {
            return height + "p (Quad HD)";
        }
        if (height >= 1080) {
            return height + "p (Full HD)";
        }
        if (height >= 720) {
            return height + "p (HD)";
        }
        return height + "p (SD)";
    }

    private static Long epochMillis(String epoch) {
        if (TextUtils.isEmpty(epoch)) {
            return null;
        }
        try {
            long value = Long.parseLong(epoch.trim());
            return epoch.trim().length() <= 10 ? value * 1000 : value;
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
