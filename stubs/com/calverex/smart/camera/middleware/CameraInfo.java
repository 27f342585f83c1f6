// Stand-in for com.calverex.smart.camera.middleware.CameraInfo, a class of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.camera.middleware;

public class CameraInfo {
    public Object hashCode;
    public CharSequence devId;
    public Object camera;
    public Object executor;
    public CameraInfo(int p0) {}
    public CameraInfo() {}
}
