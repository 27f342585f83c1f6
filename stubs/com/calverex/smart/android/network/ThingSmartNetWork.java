// Stand-in for com.calverex.smart.android.network.ThingSmartNetWork, a class of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.android.network;

public class ThingSmartNetWork {
    /** The app ThingHomeSdk was started with. */
    public static android.content.Context getAppContext() { return com.calverex.smart.android.base.ThingSmartSdk.getApplication(); }
    /** The app ThingHomeSdk was started with, as a field. */
    public static android.content.Context mAppContext = com.calverex.smart.android.base.ThingSmartSdk.getApplication();
}
