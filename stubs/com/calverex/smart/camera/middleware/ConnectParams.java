// Stand-in for com.calverex.smart.camera.middleware.ConnectParams, a class of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.camera.middleware;

public class ConnectParams {
    public int connectType;
    public int localMode = -1;
    public com.calverex.smart.camera.ipccamerasdk.bean.CameraInfoBean cameraInfoBean;
}
