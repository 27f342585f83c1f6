// Stand-in for com.calverex.smart.sdk.ThingBaseSdk, a class of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.sdk;

public class ThingBaseSdk {
    public static android.content.Context getApplication() { return com.calverex.smart.android.base.ThingSmartSdk.getApplication(); }
    /** The SDK's event bus. */
    public static com.calverex.smart.android.base.ThingSmartSdk.EventBus getEventBus() { return com.calverex.smart.android.base.ThingSmartSdk.getEventBus(); }
    /** The phone's last known position; none is known here. */
    public static double getLatitude() { return 0; }
    public static double getLongitude() { return 0; }
}
