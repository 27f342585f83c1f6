// Stand-in for com.calverex.smart.config.optimized.ThingApForTlsPresenter, a class of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.config.optimized;

public class ThingApForTlsPresenter {
    public static void deliverResultCallback(com.calverex.smart.home.sdk.callback.IThingResultCallback callback) {  }
    public static void notifyResultCallback(com.calverex.smart.home.sdk.callback.IThingResultCallback callback) {  }
    public static void reportResult(boolean flag, com.calverex.smart.sdk.api.IResultCallback callback) {  }
    public static void deliverResult(boolean flag, com.calverex.smart.sdk.api.IResultCallback callback) {  }
}
