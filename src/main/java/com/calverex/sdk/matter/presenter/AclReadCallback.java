/*
 * Receives the ACL read back from the device after a successful write by AclWriteCallback; the
 * entry list or the error is only logged, and neither outcome reaches the caller's result
 * callback.
 */
package com.calverex.sdk.matter.presenter;

import chip.devicecontroller.ChipClusters;
import chip.devicecontroller.ChipStructs;

import com.calverex.smart.android.common.utils.L;

import java.util.List;

public class AclReadCallback
        implements ChipClusters.AccessControlCluster.AclAttributeCallback {

    /**
     * Link to the write step that started this read.
     */
    public final AclWriteCallback aclWriteCallback;

    public AclReadCallback(AclWriteCallback aclWriteCallback) {
        this.aclWriteCallback = aclWriteCallback;
    }

    @Override
    public void onSuccess(List<ChipStructs.AccessControlClusterAccessControlEntryStruct> value) {
        L.i(FabricInfoManager.logTag, "read device acl: " + value);
    }

    @Override
    public void onError(Exception ex) {
        L.w(FabricInfoManager.logTag, "read device acl onError: ", ex);
    }

    @Override
    public void onSubscriptionEstablished(long subscriptionId) {
    }
}
