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
    public void setFirstFrame(boolean firstFrame) {  }
    public boolean isFirstFrame() { return false; }
    public void setFragmentId(Object fragmentId) {  }
    public void setnRotationSei(Object nRotationSei) {  }
    public void setTimeStamp(Object timeStamp) {  }
    public void setFrameRate(Object frameRate) {  }
    public void setIsKeyFrame(Object isKeyFrame) {  }
    public void setCodecId(Object codecId) {  }
    public void setDuration(Object duration) {  }
    public void setWidth(int width) {  }
    public void setHeight(int height) {  }
    public void setProgress(Object progress) {  }
    public void setSeiInfo(Object seiInfo) {  }
    public void setIndex(int index) {  }
    public void setType(int type) {  }
}
