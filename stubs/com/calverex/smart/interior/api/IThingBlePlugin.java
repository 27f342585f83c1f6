// Stand-in for com.calverex.smart.interior.api.IThingBlePlugin, a interface of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.interior.api;

public interface IThingBlePlugin {
    /** The SDK's cache of a home's beacon meshes. */
    interface BeaconManager {
        void updateBeaconMesh(java.util.List<com.calverex.smart.sdk.bean.BlueMeshBean> meshes);
    }

    default BeaconManager getThingBeaconManager() { return null; }
    default Object getThingSmartDeviceInstance() { return null; }
    default com.calverex.smart.android.ble.IThingBleManager getThingBleManager() { return null; }
}
