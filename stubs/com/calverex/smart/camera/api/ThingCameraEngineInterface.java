// Stand-in for com.calverex.smart.camera.api.ThingCameraEngineInterface, a class of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.camera.api;

public class ThingCameraEngineInterface {
    public int deInitP2PModule() { return 0; }
    public int deInitialize() { return 0; }
    public void genMp4Thumbnail(String p0, String p1) {  }
    public boolean getCurVideoSoftDecodeStatus() { return false; }
    public boolean getSoftDecodeStatus() { return false; }
    public String getVersion() { return null; }
    public int initP2PModule(String p0) { return 0; }
    public int initialize() { return 0; }
    public int setLogPath(String p0) { return 0; }
    public int setNetWorkType(com.calverex.smart.camera.api.ThingCameraConstants.NetWorkType p0) { return 0; }
    public int setRemoteOnline(String p0) { return 0; }
    public void setSoftDecodeStatus(boolean p0) {  }
}
