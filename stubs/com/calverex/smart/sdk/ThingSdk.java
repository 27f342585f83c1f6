// Stand-in for com.calverex.smart.sdk.ThingSdk, a class of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.sdk;

public class ThingSdk {
    public static android.app.Application getApplication() { return null; }
}
