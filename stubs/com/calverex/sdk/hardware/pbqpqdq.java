// Stand-in for com.calverex.sdk.hardware.pbqpqdq, a class of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.sdk.hardware;

public class pbqpqdq {
    public void onDevResponse(com.calverex.sdk.hardware.bean.HResponse p0) {  }
    public void onDevUpdate(com.calverex.smart.android.hardware.bean.HgwBean p0, boolean p1) {  }
    public void onFind(java.util.List<com.calverex.smart.android.hardware.bean.HgwBean> p0) {  }
    public void startConfig(android.content.Context p0, String p1, com.calverex.smart.interior.hardware.IDeviceHardwareResultListener p2) {  }
    public void stopConfig() {  }
}
