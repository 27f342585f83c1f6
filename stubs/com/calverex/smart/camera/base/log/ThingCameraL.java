// Stand-in for com.calverex.smart.camera.base.log.ThingCameraL, a class of the cloud IoT SDK (not published): only the members the project's files call,
// written from those calls.
package com.calverex.smart.camera.base.log;

import android.util.Log;

/** The camera log: each call writes its parts as one line. */
public class ThingCameraL {
    public static void i(String tag, String... parts) { Log.i(tag, String.join(" ", parts)); }
}
