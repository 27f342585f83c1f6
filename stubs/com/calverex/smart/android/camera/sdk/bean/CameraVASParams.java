// Stand-in for com.calverex.smart.android.camera.sdk.bean.CameraVASParams, a class of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.android.camera.sdk.bean;

public class CameraVASParams {
    public String devId;
    public String categoryCode;
    public String spaceId;
    public String languageCode;
    public int hybridType;
    public Object extInfo;
}
