// Stand-in for com.calverex.smart.camera.callback.ThingFileDownloadCallback, a interface of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.camera.callback;

public interface ThingFileDownloadCallback {
    default void onDownloadFileFinished(String p0, int p1, int p2) {  }
    default void onDownloadFileProgress(String p0, int p1, int p2) {  }
    default void onFinished(String p0, int p1) {  }
    default void onProgress(int p0, int p1) {  }
    default void onResponse(String p0, int p1) {  }
}
