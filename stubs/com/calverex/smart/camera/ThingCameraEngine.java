// Stand-in for com.calverex.smart.camera.ThingCameraEngine of the cloud IoT SDK (not published): the camera engine
// singleton, the project's CameraEngineImpl (which hands each call to the native engine, not shipped).
package com.calverex.smart.camera;

import com.calverex.smart.camera.api.ThingCameraEngineInterface;
import com.calverex.smart.camera.v2.CameraEngineImpl;

public class ThingCameraEngine {
    public static synchronized ThingCameraEngineInterface getInstance() {
        if (CameraEngineImpl.instance == null) {
            CameraEngineImpl.instance = new CameraEngineImpl();
        }
        return CameraEngineImpl.instance;
    }
}
