// Stand-in for com.calverex.smart.camera.ipccamerasdk.virtual.ThingVirtualCamera, the virtual camera of the cloud IoT SDK
// (not published), a device that is not rebuilt: only its progress callback contract, which the project's weak
// progressive callbacks forward to.
package com.calverex.smart.camera.ipccamerasdk.virtual;

import com.calverex.smart.camera.callback.ThingProgressiveCallback;

public class ThingVirtualCamera {
    public interface VirtualCallback extends ThingProgressiveCallback {
    }
}
