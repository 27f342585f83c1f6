// Stand-in for com.calverex.smart.p2pfiletrans.ThingP2pFileTransSdkConfig, a class of the cloud IoT SDK (not published): only the members the project's files call,
// written from those calls.
package com.calverex.smart.p2pfiletrans;

import android.util.Log;

import com.calverex.smart.p2pfiletrans.toolkit.api.ILibLoader;
import com.calverex.smart.p2pfiletrans.toolkit.api.ILog;

/**
 * The logger and library loader the builder was given; without them, the Android log, and a loader
 * that fails because the SDK's native libraries are not shipped.
 */
public class ThingP2pFileTransSdkConfig {
    public static ThingP2pFileTransSDKManager.Builder builder;

    private static final ILog LOGCAT = new ILog() {
        @Override public void d(String tag, String message) { Log.d(tag, message); }
        @Override public void i(String tag, String message) { Log.i(tag, message); }
        @Override public void e(String tag, String message) { Log.e(tag, message); }
    };

    private static final ILibLoader NO_NATIVE = name -> {
        throw new IllegalStateException("native library " + name + " is not available");
    };

    public static ILog getILog() { return builder != null && builder.getILog() != null ? builder.getILog() : LOGCAT; }
    public static ILibLoader getILibLoader() { return builder != null && builder.getILibLoader() != null ? builder.getILibLoader() : NO_NATIVE; }
}
