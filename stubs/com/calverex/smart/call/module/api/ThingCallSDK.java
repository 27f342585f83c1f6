// Stand-in for com.calverex.smart.call.module.api.ThingCallSDK, a class of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls. The call-module service is the module's own
// ThingCallModuleServiceImpl, one per process.
package com.calverex.smart.call.module.api;

public class ThingCallSDK {
    public static final ThingCallSDK INSTANCE = new ThingCallSDK();

    private IThingCallModule callModule;

    public synchronized IThingCallModule getCallModelService() {
        if (callModule == null) callModule = new com.calverex.smart.call.module.ThingCallModuleServiceImpl();
        return callModule;
    }
}
