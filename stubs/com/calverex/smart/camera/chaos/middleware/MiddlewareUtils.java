// Stand-in for com.calverex.smart.camera.chaos.middleware.MiddlewareUtils, a class of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.camera.chaos.middleware;

public class MiddlewareUtils {
    public static Object getContext() { return null; }
    public static boolean isDebug() { return false; }
}
