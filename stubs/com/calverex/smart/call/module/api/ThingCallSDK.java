// Stand-in for com.calverex.smart.call.module.api.ThingCallSDK, a class of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.call.module.api;

public class ThingCallSDK {
    public static final ThingCallSDK INSTANCE = new ThingCallSDK();

    public IThingCallModule getCallModelService() { return null; }
}
