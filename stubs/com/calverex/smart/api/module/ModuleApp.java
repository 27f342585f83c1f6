// Stand-in for com.calverex.smart.api.module.ModuleApp, a class of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.api.module;

public class ModuleApp {
    public void route(android.content.Context p0, String p1, android.os.Bundle p2, int p3) {  }
    public void invokeEvent(String p0, android.os.Bundle p1) {  }
}
