// Stand-in for com.calverex.smart.ipc.messagecenter.bean.CameraMessageBean, a class of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.ipc.messagecenter.bean;

public class CameraMessageBean {
    public boolean isNeedPullEncKey() { return false; }
    public String getAttachPics() { return null; }
    public void setAttachPics(String attachPics) {  }
    public String[] getAttachVideos() { return null; }
    public String[] getAttachAudios() { return null; }
}
