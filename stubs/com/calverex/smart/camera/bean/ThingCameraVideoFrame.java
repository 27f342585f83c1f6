// Stand-in for com.calverex.smart.camera.bean.ThingCameraVideoFrame, a class of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.camera.bean;

public class ThingCameraVideoFrame {
    public Object nFragmentId;
    public Object nRotationSei;
    public long getTimeStamp() { return 0L; }
    public int getFrameRate() { return 0; }
    public int getIsKeyFrame() { return 0; }
    public Object getCodecId() { return null; }
    public long getDuration() { return 0L; }
    public int getWidth() { return 0; }
    public int getHeight() { return 0; }
    public long getProgress() { return 0L; }
    public Object getSeiInfo() { return null; }
    public int getIndex() { return 0; }
    public int getType() { return 0; }
}
