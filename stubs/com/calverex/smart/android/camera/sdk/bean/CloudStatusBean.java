// Stand-in for com.calverex.smart.android.camera.sdk.bean.CloudStatusBean, a class of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.android.camera.sdk.bean;

public class CloudStatusBean {
    public CloudStatusBean(int p0) {}
    public CloudStatusBean(int p0, String p1) {}
    public CloudStatusBean() {}
}
