// Stand-in for com.calverex.smart.camera.api.ThingCameraEngineInterface, the camera engine contract of the cloud IoT SDK
// (not published), with the members the project's CameraEngineImpl implements and its callers call.
package com.calverex.smart.camera.api;

public interface ThingCameraEngineInterface {
    int deInitP2PModule();
    int deInitialize();
    void genMp4Thumbnail(String mp4FilePath, String thumbnailPath);
    boolean getCurVideoSoftDecodeStatus();
    boolean getSoftDecodeStatus();
    String getVersion();
    int initP2PModule(String p2pConfig);
    int initialize();
    int setLogPath(String path);
    int setNetWorkType(ThingCameraConstants.NetWorkType netWorkType);
    int setRemoteOnline(String devId);
    void setSoftDecodeStatus(boolean status);
}
