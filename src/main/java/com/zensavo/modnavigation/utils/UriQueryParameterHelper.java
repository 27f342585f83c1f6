package com.zensavo.modnavigation.utils;

import android.net.Uri;

import timber.log.Timber;

/**
 * Uri query parameter loader helper class.
 */
public class UriQueryParameterHelper {

    /**
     * Load a boolean value query parameter .
     *
     * @param uri Uri to be tested
     * @param queryParameter Name of the parameter to load
     * @return value of the parameter, false if it is missing
     */
    public static boolean getBooleanQueryParameter(Uri uri, String queryParameter) {
        // A parameter missing from the query returns false without calling parseBoolean.
        if (uri.getQueryParameterNames().contains(queryParameter)) {
            try {
                // parseBoolean is true only for "true" in any case; any other text, or a key with
                // no value, gives false.
                return Boolean.parseBoolean(uri.getQueryParameter(queryParameter));
            } catch (NumberFormatException e) {
                Timber.e(e);
                return false;
            }
        }
        return false;
    }

    /**
     * Load a string value query parameter .
     *
     * @param uri Uri to be tested
     * @param queryParameter Name of the parameter to load
     * @param defaultValue The value which is returned if no queryParameter can be loaded.
     * @return value of the parameter
     */
    public static String getStringQueryParameter(Uri uri, String queryParameter, String defaultValue) {
        // The default is returned only when the key is absent; a key present with no value returns
        // what getQueryParameter gives.
        if (uri.getQueryParameterNames().contains(queryParameter)) {
            try {
                return uri.getQueryParameter(queryParameter);
            } catch (NumberFormatException e) {
                Timber.e(e);
                return defaultValue;
            }
        }
        return defaultValue;
    }
}
