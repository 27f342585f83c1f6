// Stand-in for com.calverex.smart.camera.camerasdk.bean.ThingAudioFrameInfo, a class of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.camera.camerasdk.bean;

public class ThingAudioFrameInfo {
    public Object progress;
    public Object duration;
    public ThingAudioFrameInfo(int p0, int p1, int p2, long p3) {}
    public ThingAudioFrameInfo() {}
}
