// Stand-in for com.calverex.smart.home.sdk.bean.DeviceBizPropBean, a class of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.home.sdk.bean;

public class DeviceBizPropBean {
    public String getDevId() { return null; }
    public void setOtaUpgradeStatus(int p0) {  }
}
