// Stand-in for com.calverex.sdk.home.DeviceSecondaryListRequest, a class of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.sdk.home;

public class DeviceSecondaryListRequest {
    public DeviceSecondaryListRequest(HomeDetailApi p0, long p1) {}
    public DeviceSecondaryListRequest() {}
    public void run() {  }
    public com.calverex.sdk.home.bean.ThingSecondaryListDataBean getResult() { return null; }
    public void setLatch(java.util.concurrent.CountDownLatch p0) {  }
}
