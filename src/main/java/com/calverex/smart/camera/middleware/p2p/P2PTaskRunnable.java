/*
 * Defers one camera task for a ThingSmartCameraP2P. The constructor captures the camera, device
 * id, task type and callback, and run later hands them to one of two static ThingSmartCameraP2P
 * methods, so the work can be posted to a thread or executor.
 */
package com.calverex.smart.camera.middleware.p2p;

import com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack;

public final class P2PTaskRunnable implements Runnable {
    public final OperationDelegateCallBack callBack;
    public final ThingSmartCameraP2P camera;
    public final String devId;
    public final int type;

    public P2PTaskRunnable(ThingSmartCameraP2P thingSmartCameraP2P, String str, int i, OperationDelegateCallBack operationDelegateCallBack) {
        this.type = i;
        this.camera = thingSmartCameraP2P;
        this.devId = str;
        this.callBack = operationDelegateCallBack;
    }

    @Override
    public final void run() {
        // type selects which camera task is run
        switch (this.type) {
            // Only type 0 calls runTask; every other value, negative ones included, falls through
            // to runAlternateTask.
            case 0:
                ThingSmartCameraP2P.runTask(this.camera, this.devId, this.callBack);
                return;
            default:
                ThingSmartCameraP2P.runAlternateTask(this.camera, this.devId, this.callBack);
                return;
        }
    }
}
