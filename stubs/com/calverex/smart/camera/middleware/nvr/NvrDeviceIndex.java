// Stand-in for com.calverex.smart.camera.middleware.nvr.NvrDeviceIndex, a class of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.camera.middleware.nvr;

public class NvrDeviceIndex {
    public void setIndex(int index) {  }
    public void setSubdid(String subdid) {  }
    public Object getSubdid() { return null; }
    public int getIndex() { return 0; }
}
