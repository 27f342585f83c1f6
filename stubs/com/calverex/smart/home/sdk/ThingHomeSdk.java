// Stand-in for com.calverex.smart.home.sdk.ThingHomeSdk, a class of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.home.sdk;

public class ThingHomeSdk {
    public static com.calverex.smart.android.mqtt.IThingMqttChannel getMqttChannelInstance() { return null; }
}
