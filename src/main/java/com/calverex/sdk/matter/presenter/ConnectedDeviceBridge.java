/*
 * Adapts the controller's connected-device callback for one ConnectDeviceTask and one devId. A
 * failure removes the devId's entry from ConnectedNodeManager, and a success stores a
 * ConnectedNode holding the device pointer. In both cases the task's callback, if it is non-null,
 * is told afterwards.
 */
package com.calverex.sdk.matter.presenter;

import chip.devicecontroller.GetConnectedDeviceCallbackJni;

import com.calverex.sdk.matter.api.ConnectedDeviceCallback;
import com.calverex.sdk.matter.presenter.connect.bean.ConnectedNode;
import com.calverex.sdk.matterlib.ConnectedNodeManager;
import com.calverex.smart.android.common.utils.L;

public class ConnectedDeviceBridge implements GetConnectedDeviceCallbackJni.GetConnectedDeviceCallback {

    private static final String TAG = "onlineManager DeviceOnlineManager";

    private final ConnectDeviceTask task;
    private final String devId;

    public ConnectedDeviceBridge(ConnectDeviceTask task, String devId) {
        this.task = task;
        this.devId = devId;
    }

    @Override
    public void onConnectionFailure(long nodeId, Exception error) {
        L.w(TAG, "getConnectedDevicePointer onConnectionFailure fabricId=" + task.fabricId + " nodeId=" + task.nodeId, error);
        // The entry is removed before the failure is forwarded, so code reacting to the callback
        // already sees the device as not connected; the callback gets only the exception's
        // message.
        ConnectedNodeManager.getInstance().removeConnectedNode(devId);

        ConnectedDeviceCallback callback = task.callback;
        if (callback != null) {
            callback.onConnectionFailure(nodeId, error.getMessage());
        }
    }

    @Override
    public void onDeviceConnected(long devicePointer) {
        L.d(TAG, "getConnectedDevicePointer onDeviceConnected fabricId=" + task.fabricId + " nodeId=" + task.nodeId);
        // The manager's operationalDeviceMap is read with devId as the key, and the result is null
        // when there is no entry. The node is stored before the callback runs, so the callback can
        // already find it.
        String operationalDeviceName = task.manager.getOperationalDeviceMap().get(devId);
        ConnectedNodeManager.getInstance().putConnectedNode(devId, new ConnectedNode(task.fabricId, task.nodeId, devicePointer, operationalDeviceName, devId));
        ConnectedDeviceCallback callback = task.callback;
        if (callback != null) {
            callback.onDeviceConnected(devicePointer);
        }
    }
}
