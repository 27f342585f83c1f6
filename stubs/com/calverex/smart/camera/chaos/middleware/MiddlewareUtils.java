// Stand-in for com.calverex.smart.camera.chaos.middleware.MiddlewareUtils of the cloud IoT SDK (not published): the camera
// middleware's app context (the app the SDK was started with) and debug flag.
package com.calverex.smart.camera.chaos.middleware;

import android.content.Context;
import com.calverex.smart.android.base.ThingSmartSdk;

public class MiddlewareUtils {
    public static Context getContext() { return ThingSmartSdk.getApplication(); }
    public static boolean isDebug() { return false; }
}
