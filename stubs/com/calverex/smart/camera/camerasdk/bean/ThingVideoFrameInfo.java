// Stand-in for com.calverex.smart.camera.camerasdk.bean.ThingVideoFrameInfo, a class of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.camera.camerasdk.bean;

public class ThingVideoFrameInfo {
    public int getWidth() { return 0; }
    public int getHeight() { return 0; }
    public int getFrameRate() { return 0; }
    public int getIsKeyFrame() { return 0; }
    public long getTimeStamp() { return 0L; }
    public long getProgress() { return 0L; }
    public long getDuration() { return 0L; }
    public void setFirstFrame(boolean p0) {  }
    public boolean isFirstFrame() { return false; }
    public void setFragmentId(Object p0) {  }
    public void setnRotationSei(Object p0) {  }
    public void setTimeStamp(Object p0) {  }
    public void setFrameRate(Object p0) {  }
    public void setIsKeyFrame(Object p0) {  }
    public void setCodecId(Object p0) {  }
    public void setDuration(Object p0) {  }
    public void setWidth(int width) {  }
    public void setHeight(int p0) {  }
    public void setProgress(Object p0) {  }
    public void setSeiInfo(Object p0) {  }
    public void setIndex(int p0) {  }
    public void setType(int p0) {  }
}
