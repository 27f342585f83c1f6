/*
 * Callback that receives an event type and an integer value, as invoked by CameraEventDispatcher.
 */
package com.calverex.smart.camera.middleware;

public interface CameraEventListener {
    void onEventDispatched(int i, int i2);
}
