// Stand-in for com.calverex.smart.home.sdk.bean.HomeBean, a class of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.home.sdk.bean;

public class HomeBean {
    public long getRooms() { return 0L; }
    public long getHomeId() { return 0L; }
}
