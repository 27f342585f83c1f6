// Stand-in for com.calverex.smart.camera.camerasdk.thingplayer.callback.ProgressCallBack, a interface of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.camera.camerasdk.thingplayer.callback;

public interface ProgressCallBack {
    default void onProgress(int p0, int p1, int p2, com.calverex.smart.camera.ipccamerasdk.cloud.CloudDownloadListener p3) {  }
}
