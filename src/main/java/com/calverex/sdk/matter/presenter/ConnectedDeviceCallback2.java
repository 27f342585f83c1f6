/*
 * First step of the ACL write chain, started by FabricInfoManager.writeAclToDevice. It holds the
 * request context (manager, device bean, caller's result callback and cloud ACL list), which later
 * steps reach through back-references. Once the operational credentials cluster is available, it
 * reads the device's current fabric index.
 */
package com.calverex.sdk.matter.presenter;

import androidx.annotation.Nullable;

import chip.devicecontroller.ChipClusters;

import com.calverex.smart.home.sdk.callback.IThingResultCallback;
import com.calverex.smart.sdk.bean.ThingMatterDeviceBean;

import java.util.ArrayList;

public class ConnectedDeviceCallback2
        implements ClusterManager.ClusterCallback<ChipClusters.OperationalCredentialsCluster> {
    public final FabricInfoManager fabricInfoManager;
    public final ThingMatterDeviceBean deviceBean;
    public final IThingResultCallback callback;
    /**
     * Raw list of DeviceACLInfo items from the cloud; AccessClusterCallback casts it back when
     * building entries.
     */
    public final ArrayList aclList;

    public ConnectedDeviceCallback2(
            FabricInfoManager fabricInfoManager,
            ThingMatterDeviceBean deviceBean,
            IThingResultCallback callback,
            ArrayList aclList) {
        this.fabricInfoManager = fabricInfoManager;
        this.deviceBean = deviceBean;
        this.callback = callback;
        this.aclList = aclList;
    }

    @Override
    public void onResult(long chipDevicePointer, @Nullable ChipClusters.OperationalCredentialsCluster value) {
        // A null cluster ends the chain and reports an error to the result callback.
        if (null != value) {
            // FabricIndexCallback keeps this object so the next steps can reach the request
            // context.
            value.readCurrentFabricIndexAttribute(new FabricIndexCallback(this));
        } else if (null != callback) {
            callback.onError("3036", "connect device failed.");
        }
    }
}
