package cc.branerex.robartsdk2.utils;

import android.text.TextUtils;

import java.util.List;

/**
 * Formats request parameters the way the robot's HTTP API reads them.
 */
public final class RequestUtils {

    private RequestUtils() {
    }

    /**
     * A list of ids as the robot reads it: comma separated, no spaces ("1,4,7").
     */
    public static String formatIdList(List<?> ids) {
        return ids == null ? "" : TextUtils.join(",", ids);
    }

    public static String a(List<?> ids) {
        return formatIdList(ids);
    }
}
