/*
 * Third step of the ACL write chain: it receives the device's access control cluster and turns the
 * cloud ACL list into access control entries. It reaches that list, the device bean and the
 * caller's callback through FabricIndexCallback and ConnectedDeviceCallback2, then writes the
 * entries and hands the written node ids to AclWriteCallback. A missing cluster, a missing
 * controller or an expired session ends the chain before the write, each with its own error code
 * on the caller's callback when one was given. Subjects per entry and the total entry count are
 * both bounded, so some cloud subjects may go unwritten.
 */
package com.calverex.sdk.matter.presenter;

import androidx.annotation.Nullable;

import chip.devicecontroller.ChipClusters;
import chip.devicecontroller.ChipStructs;

import com.calverex.sdk.matter.model.bean.DeviceACLInfo;
import com.calverex.sdk.matterlib.ChipControllerManager;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;

import java.util.ArrayList;
import java.util.List;

public class AccessClusterCallback
        implements ClusterManager.ClusterCallback<ChipClusters.AccessControlCluster> {

    /**
     * Back-reference used to reach the device bean, the caller's result callback and the ACL list
     * held by ConnectedDeviceCallback2.
     */
    public final FabricIndexCallback fabricIndexCallback;
    /**
     * Fabric index read from the device by FabricIndexCallback; every entry built here carries it.
     */
    public final int fabricIndex;

    public AccessClusterCallback(FabricIndexCallback fabricIndexCallback, int fabricIndex) {
        this.fabricIndexCallback = fabricIndexCallback;
        this.fabricIndex = fabricIndex;
    }

    @Override
    public void onResult(long chipDevicePointer, @Nullable ChipClusters.AccessControlCluster value) {
        if (null == value) {
            L.e(FabricInfoManager.logTag,
                    "connect device failed.");
            IThingResultCallback callback = this.fabricIndexCallback.connectedDeviceCallback.callback;
            if (null != callback) {
                callback.onError("3036",
                        "connect device failed.");
            }
        } else {

            L.i(FabricInfoManager.logTag, "getConnectedDevicePointer success "
                    + this.fabricIndexCallback.connectedDeviceCallback.deviceBean.getDevId());

            // The write needs a controller for the device's fabric; without one the chain ends
            // with "3028" and no write is attempted.
            if (null == ChipControllerManager.getInstance().getControllerByFabricId(this.fabricIndexCallback.connectedDeviceCallback.deviceBean.getFabricId())) {
                L.e(FabricInfoManager.logTag, "writeAcl deviceController is null.");
                IThingResultCallback callback = this.fabricIndexCallback.connectedDeviceCallback.callback;
                if(null != callback) {
                    callback.onError("3028", "deviceController is null.");
                }
                return;
            }

            ArrayList<ChipStructs.AccessControlClusterAccessControlEntryStruct> bindings =
                    new ArrayList<>();

            // Subjects per ACL entry: 64 for Thing Matter devices, otherwise 4.
            int deviceSubjectCountLimit = 4;
            if (this.fabricIndexCallback.connectedDeviceCallback.deviceBean.isThingMatter()) {
                deviceSubjectCountLimit = 64;
            }

            // nodeIds collects every subject placed in an entry, in order, and is what
            // AclWriteCallback reports to the cloud; subjects is the list of the entry being
            // filled.
            ArrayList<Long> nodeIds = new ArrayList<>();
            ArrayList<Long> subjects = null;
            int entryListCount = 0;
            // entryListCount runs across all ACL infos, so the entry limit applies to the whole
            // device, not to each info.
            for (DeviceACLInfo deviceACLInfo : (ArrayList<DeviceACLInfo>) this.fabricIndexCallback.connectedDeviceCallback.aclList) {
                // All entries opened for one ACL info share that info's privilege.
                int privilege = deviceACLInfo.privilege;
                List<Long> originSubjects = deviceACLInfo.subjects;
                for (int i = 0; i < originSubjects.size(); i++) {
                    // Index 0 of each info, and every limit-th index after it, opens a new entry,
                    // so subjects is never null when added to. Example with limit 4 and infos of 6
                    // and 3 subjects: entries hold 4, 2 and 3 subjects and the count reaches 3.
                    if (0 == i % deviceSubjectCountLimit) {
                        entryListCount++;
                        // With aclEntryLimit 3, the subject that would open a fourth entry stops
                        // the loop before it is added, so it and every later subject are missing
                        // from both bindings and nodeIds.
                        if (entryListCount > FabricInfoManager.aclEntryLimit) {
                            L.w(FabricInfoManager.logTag, "ACL entry exhausted.");
                            break;
                        }

                        subjects = new ArrayList<>();

                        bindings.add(new ChipStructs.AccessControlClusterAccessControlEntryStruct(
                                Integer.valueOf(privilege),
                                2,
                                subjects,
                                fabricIndex));
                    }
                    Long nodeId = originSubjects.get(i);
                    subjects.add(nodeId);
                    nodeIds.add(nodeId);
                }

                // Carries the inner break outward so no later ACL info opens an entry.
                if (entryListCount > FabricInfoManager.aclEntryLimit) {
                    break;
                }
            }

            // Checked right before the write, so an expired session ends the chain with "3043"
            // instead of a write attempt.
            if (ThingMatterCredentials.INSTANCE.sessionExpired(chipDevicePointer)) {
                L.e(FabricInfoManager.logTag, "writeAclAttribute failed, session expired.");
                IThingResultCallback callback = this.fabricIndexCallback.connectedDeviceCallback.callback;
                if (callback != null) {
                    callback.onError("3043", "session expired.");
                }
                return;
            }
            // AclWriteCallback gets this object, the written node ids and the cluster so it can
            // report the ids and read the ACL back.
            value.writeAclAttribute(new AclWriteCallback(this, nodeIds, value), bindings);
        }
    }
}
