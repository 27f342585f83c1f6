// Stand-in for com.calverex.smart.android.base.ThingSmartSdk, a class of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.android.base;

public class ThingSmartSdk {
    public static android.content.Context getApplication() { return null; }
}
