// Stand-in for com.calverex.smart.optimus.sdk.AbstractOptimusManager, a class of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.optimus.sdk;

public class AbstractOptimusManager {
    public void init(android.content.Context context) {  }
    public String version() { return null; }
    public Object identifier() { return null; }
}
