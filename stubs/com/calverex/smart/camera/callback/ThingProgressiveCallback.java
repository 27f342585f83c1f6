// Stand-in for com.calverex.smart.camera.callback.ThingProgressiveCallback, a interface of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.camera.callback;

public interface ThingProgressiveCallback {
    void onFinished(String result, int code);
    void onProgress(int progress, int phase);
    void onResponse(String data, int code);
}
