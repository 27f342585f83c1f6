// Stand-in for com.calverex.sdk.home.DeviceListRequest, a class of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.sdk.home;

public class DeviceListRequest {
    public DeviceListRequest(HomeDetailApi p0, long p1) {}
    public DeviceListRequest() {}
    public void run() {  }
    public com.calverex.sdk.home.bean.ThingListDataBean getResult() { return null; }
    public DeviceListRequest.DeviceListError getError() { return null; }
    public void setLatch(java.util.concurrent.CountDownLatch p0) {  }
    public static class DeviceListError {
        public Object errCode;
        public Object errMsg;
    }
}
