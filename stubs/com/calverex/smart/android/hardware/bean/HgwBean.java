// Stand-in for com.calverex.smart.android.hardware.bean.HgwBean, a class of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.android.hardware.bean;

public class HgwBean {
    public String gwId;
    public Object getGwId() { return null; }
    public Object getActive() { return null; }
}
