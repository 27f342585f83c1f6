// Stand-in for com.calverex.smart.camera.callback.ThingFileDownloadCallback, a interface of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.camera.callback;

public interface ThingFileDownloadCallback {
    default void onDownloadFileFinished(String file, int index, int count) {  }
    default void onDownloadFileProgress(String file, int progress, int total) {  }
    default void onFinished(String result, int code) {  }
    default void onProgress(int progress, int phase) {  }
    default void onResponse(String data, int code) {  }
}
