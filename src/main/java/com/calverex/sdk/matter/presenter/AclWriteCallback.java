/*
 * Last step of the ACL write chain. After the device accepts the write, it reports the written
 * node ids to the cloud and reads the ACL back for logging. A failed write ends with "3025" on the
 * caller's result callback.
 */
package com.calverex.sdk.matter.presenter;

import chip.devicecontroller.ChipClusters;

import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;

import java.util.ArrayList;

public class AclWriteCallback implements ChipClusters.DefaultClusterCallback {
    public final AccessClusterCallback accessClusterCallback;
    /**
     * Node ids placed in entries by AccessClusterCallback, in write order; subjects left out by
     * the entry limit are not in it.
     */
    public final ArrayList subjectIds;
    public final ChipClusters.AccessControlCluster cluster;

    public AclWriteCallback(AccessClusterCallback accessClusterCallback, ArrayList subjectIds,
                            ChipClusters.AccessControlCluster cluster) {
        this.accessClusterCallback = accessClusterCallback;
        this.subjectIds = subjectIds;
        this.cluster = cluster;
    }

    @Override
    public void onSuccess() {
        L.i(FabricInfoManager.logTag, "write acl success, start report: " + subjectIds);
        // report write acl content to cloud server.
        this.accessClusterCallback.fabricIndexCallback.connectedDeviceCallback.fabricInfoManager.cloudFabricApi.reportAccessControlList(
                this.accessClusterCallback.fabricIndexCallback.connectedDeviceCallback.deviceBean.getDevId(),
                subjectIds,
                true,
                new AclReportCallback(this));

        cluster.readAclAttribute(new AclReadCallback(this));
    }

    @Override
    public void onError(Exception ex) {
        L.w(FabricInfoManager.logTag, "writeAclAttribute failed", ex);
        IThingResultCallback resultCallback = this.accessClusterCallback.fabricIndexCallback.connectedDeviceCallback.callback;
        if (resultCallback != null) {
            // A null exception still produces an error message.
            resultCallback.onError("3025", ex != null ? ex.toString() : "writeAclAttribute failed");
        }
    }
}
