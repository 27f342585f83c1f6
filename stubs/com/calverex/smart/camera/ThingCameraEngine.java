// Stand-in for com.calverex.smart.camera.ThingCameraEngine of the cloud IoT SDK (not published): the camera engine
// singleton. The native engine is not shipped: it is ThingCameraEngineInterface's plain stand-in.
package com.calverex.smart.camera;

import com.calverex.smart.camera.api.ThingCameraEngineInterface;

public class ThingCameraEngine {
    private static final ThingCameraEngineInterface INSTANCE = new ThingCameraEngineInterface();

    public static ThingCameraEngineInterface getInstance() { return INSTANCE; }
}
