// Stand-in for com.calverex.smart.config.ThingAPConfig, a class of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.config;

public class ThingAPConfig {
    public static void handleApBean(ThingAPConfig p0, com.calverex.smart.home.sdk.bean.ApHandlerBean p1) {  }
    public static void processApBean(ThingAPConfig p0, com.calverex.smart.home.sdk.bean.ApHandlerBean p1) {  }
    public static void deliverResultCallback(com.calverex.smart.home.sdk.callback.IThingResultCallback p0) {  }
    public static void notifyResultCallback(com.calverex.smart.home.sdk.callback.IThingResultCallback p0) {  }
    public static void reportResult(boolean p0, com.calverex.smart.sdk.api.IResultCallback p1) {  }
    public static void handleConfigData(ThingAPConfig p0, String p1) {  }
    public static void handleConfigMessage(ThingAPConfig p0, String p1) {  }
    public static void handleConfigResponse(ThingAPConfig p0, String p1) {  }
}
