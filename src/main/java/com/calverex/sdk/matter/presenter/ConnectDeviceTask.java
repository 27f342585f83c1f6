package com.calverex.sdk.matter.presenter;

import com.calverex.sdk.matter.api.ConnectedDeviceCallback;
import com.calverex.sdk.matterlib.ChipControllerManager;
import com.calverex.sdk.matterlib.MatterDeviceCacheManager;
import com.calverex.smart.sdk.bean.ThingMatterDeviceBean;

import chip.devicecontroller.ChipDeviceController;

/**
 * One connection request to a commissioned Matter node, run on ThingExecutor's single thread: the node's
 * fabric controller is asked for the device pointer, its answer going through ConnectedDeviceBridge (which
 * records the session) to the caller. Written from its callers (in no file of the tree).
 */
public class ConnectDeviceTask implements Runnable {
    public final ThingMatterDeviceConnectManager manager;
    public final long fabricId;
    public final long nodeId;
    public final ConnectedDeviceCallback callback;

    public ConnectDeviceTask(ThingMatterDeviceConnectManager manager, long fabricId, long nodeId, ConnectedDeviceCallback callback) {
        this.manager = manager;
        this.fabricId = fabricId;
        this.nodeId = nodeId;
        this.callback = callback;
    }

    @Override
    public void run() {
        ChipDeviceController controller = ChipControllerManager.getInstance().getControllerByFabricId(fabricId);
        if (controller == null) {
            if (callback != null) {
                callback.onConnectionFailure(nodeId, "Matter device controller uninitialized.");
            }
            return;
        }
        ThingMatterDeviceBean deviceBean = MatterDeviceCacheManager.getInstance().getMatterDeviceBean(fabricId, nodeId);
        controller.getConnectedDevicePointer(nodeId, new ConnectedDeviceBridge(this, deviceBean == null ? null : deviceBean.getDevId()));
    }
}
