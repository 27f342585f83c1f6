// Stand-in for com.calverex.smart.camera.ipccamerasdk.bean.PlayBackDownloadParam, a class of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.camera.ipccamerasdk.bean;

public class PlayBackDownloadParam {
    public Object startTime;
    public Object stopTime;
    public Object folderPath;
    public Object fileName;
    public Object callBack;
    public Object progressCallBack;
    public Object finishCallBack;
    public Object isEncryption;
}
