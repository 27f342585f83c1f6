// Stand-in for com.calverex.sdk.hardware.bean.HResponse, a class of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.sdk.hardware.bean;

public class HResponse {
    public int getType() { return 0; }
    public int getCode() { return 0; }
    public String getVersion() { return null; }
    public byte[] getDataBinary() { return null; }
}
