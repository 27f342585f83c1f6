// Stand-in for com.calverex.smart.camera.utils.chaos.SDKSharePreferencesUtil, a class of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.camera.utils.chaos;

public class SDKSharePreferencesUtil {
    public SDKSharePreferencesUtil(Object p0, String p1) {}
    public SDKSharePreferencesUtil() {}
    public long getNetworkActiveTime(String devId) { return 0L; }
    public void setConfigInfoByDevice(String p0, String p1) {  }
    public void setNetworkActiveTime(String devId, long activeTime) {  }
    public String getConfigInFoByDevice(String devId) { return null; }
    public int getIntValue(String p0, int p1) { return p1; }
    public void putIntValue(String p0, int p1) {  }
    public void putStringValue(String p0, String p1) {  }
    public boolean getBooleanValue(String p0, boolean p1) { return false; }
    public String getStringValue(String p0, String p1) { return null; }
}
