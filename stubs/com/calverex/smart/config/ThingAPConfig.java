// Stand-in for com.calverex.smart.config.ThingAPConfig, a class of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.config;

public class ThingAPConfig {
    public static void handleApBean(ThingAPConfig config, com.calverex.smart.home.sdk.bean.ApHandlerBean bean) {  }
    public static void processApBean(ThingAPConfig config, com.calverex.smart.home.sdk.bean.ApHandlerBean bean) {  }
    public static void deliverResultCallback(com.calverex.smart.home.sdk.callback.IThingResultCallback callback) {  }
    public static void notifyResultCallback(com.calverex.smart.home.sdk.callback.IThingResultCallback callback) {  }
    public static void reportResult(boolean flag, com.calverex.smart.sdk.api.IResultCallback callback) {  }
    public static void handleConfigData(ThingAPConfig config, String data) {  }
    public static void handleConfigMessage(ThingAPConfig config, String data) {  }
    public static void handleConfigResponse(ThingAPConfig config, String data) {  }
}
