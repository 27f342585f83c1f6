// Stand-in for com.calverex.smart.config.optimized.ThingApForTlsPresenter, a class of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.config.optimized;

public class ThingApForTlsPresenter {
    public static void deliverResultCallback(com.calverex.smart.home.sdk.callback.IThingResultCallback p0) {  }
    public static void notifyResultCallback(com.calverex.smart.home.sdk.callback.IThingResultCallback p0) {  }
    public static void reportResult(boolean p0, com.calverex.smart.sdk.api.IResultCallback p1) {  }
    public static void deliverResult(boolean p0, com.calverex.smart.sdk.api.IResultCallback p1) {  }
}
