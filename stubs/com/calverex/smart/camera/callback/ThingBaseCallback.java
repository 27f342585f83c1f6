// Stand-in for com.calverex.smart.camera.callback.ThingBaseCallback, a interface of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.camera.callback;

public interface ThingBaseCallback {
    void onResponse(String data, int code);
}
