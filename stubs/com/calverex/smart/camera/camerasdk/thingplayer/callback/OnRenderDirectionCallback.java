// Stand-in for com.calverex.smart.camera.camerasdk.thingplayer.callback.OnRenderDirectionCallback, a interface of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.camera.camerasdk.thingplayer.callback;

public interface OnRenderDirectionCallback {
    default void onCancel() {  }
    default void onLeft() {  }
    default void onRight() {  }
    default void onUp() {  }
    default void onDown() {  }
}
