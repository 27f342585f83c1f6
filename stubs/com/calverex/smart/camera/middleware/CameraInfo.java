// Stand-in for com.calverex.smart.camera.middleware.CameraInfo, a class of the cloud IoT SDK (not published), as
// CameraRecycler uses it: one camera's resources, keyed by the identity hash of its P2P object (the device id, the
// camera, its task executor); it holds what is set on it.
package com.calverex.smart.camera.middleware;

import com.calverex.smart.camera.api.ThingCameraInterface;

public class CameraInfo {
    public final int hashCode;
    public String devId;
    public ThingCameraInterface camera;
    public Executor executor;

    public CameraInfo(int hashCode) { this.hashCode = hashCode; }

    /** The camera's task executor, stopped by quite(). */
    public interface Executor {
        void quite();
    }
}
