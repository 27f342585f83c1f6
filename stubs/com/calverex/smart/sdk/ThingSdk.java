// Stand-in for com.calverex.smart.sdk.ThingSdk, a class of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls. The application is the one the SDK was started with (ThingHomeSdk.init).
package com.calverex.smart.sdk;

public class ThingSdk {
    public static android.app.Application getApplication() { return com.calverex.smart.home.sdk.ThingHomeSdk.getApplication(); }
}
