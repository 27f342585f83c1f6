/*
 * Static wrappers that pass a tag and message straight to Android's Log at debug and error level.
 */
package cc.branerex.robartsdk2.log;

import android.util.Log;

/**
 * The log class
 */
public class RobLog {

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
