/*
 * Second step of the ACL write chain: with the fabric index read from the device, it asks
 * ClusterManager for the access control cluster of the same fabric and node. It passes the index
 * to AccessClusterCallback so every written entry is scoped to it. A failed read ends the chain
 * with "3037".
 */
package com.calverex.sdk.matter.presenter;

import chip.devicecontroller.ChipClusters;

import com.calverex.sdk.aistream.AiStreamLogger;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;

public class FabricIndexCallback implements ChipClusters.IntegerAttributeCallback {
    public final ConnectedDeviceCallback2 connectedDeviceCallback;

    public FabricIndexCallback(ConnectedDeviceCallback2 connectedDeviceCallback) {
        this.connectedDeviceCallback = connectedDeviceCallback;
    }

    @Override
    public void onSuccess(int fabricIndex) {
        AiStreamLogger.i(fabricIndex, "readCurrentFabricIndexAttribute success ", FabricInfoManager.logTag);


        // Fabric and node ids come from the device bean, not from the read result.
        long fabricId = this.connectedDeviceCallback.deviceBean.getFabricId();
        long deviceId = this.connectedDeviceCallback.deviceBean.getNodeId();

        ClusterManager.INSTANCE.getAccessControlCluster(fabricId, deviceId,
                new AccessClusterCallback(this, fabricIndex));
    }

    @Override
    public void onError(Exception ex) {
        IThingResultCallback callback = this.connectedDeviceCallback.callback;
        if (null != callback) {
            callback.onError("3037", "Read fabric index failed.");
        }
    }

    public void onSubscriptionEstablished(long subscriptionId) {
    }
}
