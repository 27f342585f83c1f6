// Stand-in for com.calverex.smart.camera.ipccamerasdk.IPCThingP2PCamera, the P2P camera of the cloud IoT SDK (not
// published), a device that is not rebuilt: only its download callback contract, which the project's weak download
// callbacks forward to.
package com.calverex.smart.camera.ipccamerasdk;

import com.calverex.smart.camera.callback.ThingFileDownloadCallback;

public class IPCThingP2PCamera {
    public interface P2PCameraHandle extends ThingFileDownloadCallback {
    }
}
