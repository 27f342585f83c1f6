// Stand-in for com.calverex.smart.camera.middleware.VasLog, a class of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.camera.middleware;

public class VasLog {
    public static void logValue(String p0, int p1, String p2) {  }
    public static Object appendAndLog(StringBuilder builder, Object value, String tag) { return null; }
}
