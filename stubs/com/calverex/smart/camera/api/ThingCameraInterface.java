// Stand-in for com.calverex.smart.camera.api.ThingCameraInterface, a class of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.camera.api;

public class ThingCameraInterface {
    public void setDeviceFeatures(String deviceFeatures) {  }
    public String configCloudDataTagsV2(String p0) { return null; }
    public int configCloudDataTags(String p0) { return 0; }
    public void destroy() {  }
    public String getCloudUrls(long p0, long p1, boolean p2, String p3, String p4) { return null; }
    public int pausePlayCloudData() { return 0; }
    public int resumePlayCloudData() { return 0; }
    public Object setMute(int p0, com.calverex.smart.camera.callback.ThingBaseCallback p1) { return null; }
    public int setPlayCloudDataSpeed(int playCloudDataSpeed) { return 0; }
    public int snapshot(String p0, ThingCameraConstants.Rotation p1) { return 0; }
    public int cancelCloudDataDownload(com.calverex.smart.camera.ipccamerasdk.cloud.StopDownloadCallback callback) { return 0; }
    public int stopPlayCloudData() { return 0; }
    public int startRecordLocalMp4(String p0, String p1, String p2, int p3) { return 0; }
    public int stopRecordLocalMp4() { return 0; }
    public int playCloudDataWithStartTime(long p0, long p1, boolean p2, String p3, String p4, com.calverex.smart.camera.callback.ThingFinishableCallback p5) { return 0; }
    public int startCloudDataDownload(long p0, long p1, String p2, String p3, String p4, String p5, String p6, ThingCameraConstants.Rotation p7, com.calverex.smart.camera.ipccamerasdk.cloud.CloudDownloadListener p8) { return 0; }
}
