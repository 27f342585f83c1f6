// Stand-in for com.calverex.smart.android.camera.sdk.bean.CameraVASInspectionParams, a class of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.android.camera.sdk.bean;

public class CameraVASInspectionParams {
    public String devId;
    public String spaceId;
    public String languageCode;
    public int hybridType;
    public long time;
    public String reportId;
    public Object extInfo;
}
