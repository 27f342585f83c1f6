package com.zensavo.dralalor.helpers.valueshelper;

/**
 * Inherits all static preference helpers and keeps the last robot statistics (JSON) a request got.
 */
public class GSCacheRequestPrefHelper extends GSGenericPrefHelper {

    public static String getRequestCacheStatistics() {
        return getPrefs().getString("request_cache_statistics", null);
    }

    public static void setRequestCacheStatistics(String statistics) {
        writeToPref(statistics, "request_cache_statistics");
    }
}
