// Stand-in for com.calverex.smart.camera.ThingCamera, the camera SDK's factory of native camera engines (not published, a device
// engine): the native engine is not shipped, so no camera is created and the callers take their "camera is null" paths.
package com.calverex.smart.camera;

import com.calverex.smart.camera.api.ThingCameraConstants;
import com.calverex.smart.camera.api.ThingCameraInterface;
import com.calverex.smart.camera.api.ThingCameraListener;

public class ThingCamera {
    public static ThingCameraInterface createCamera(String devId, ThingCameraConstants.P2PType type, String productId, ThingCameraListener listener) {
        return null;
    }
}
