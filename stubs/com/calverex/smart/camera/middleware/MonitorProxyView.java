// Stand-in for com.calverex.smart.camera.middleware.MonitorProxyView, a class of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.camera.middleware;

public class MonitorProxyView {
    public MonitorProxyView(Object p0) {}
    public MonitorProxyView() {}
    public void setType(Object p0) {  }
    public void setMultiIndex(Object p0) {  }
}
