// Stand-in for com.calverex.smart.camera.callback.ThingFinishableCallback, a interface of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.camera.callback;

public interface ThingFinishableCallback {
    void onEvent(int p0, int p1, int p2, String p3);
    void onFinished(String result, int code);
    void onResponse(String data, int code);
}
