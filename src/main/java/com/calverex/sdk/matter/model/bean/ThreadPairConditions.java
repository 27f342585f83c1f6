/*
 * Mutable holder for the facts gathered while deciding how to pair a Thread device: gateway Thread
 * support, BLE and cloud activation state, network info, and device IDs found in the cloud or in
 * the same space. getDeviceIdForBindGw picks which device ID to bind to the gateway, and toString
 * sums up the flags for logs, showing networkInfoBean only as present or absent.
 */
package com.calverex.sdk.matter.model.bean;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.calverex.smart.sdk.bean.ThreadNetworkInfoBean;

public class ThreadPairConditions {

    public String gwId;
    public boolean isGwSupportThread = false;
    public boolean isThreadBle = false;
    public boolean isBleActivated = false;
    public boolean isThingCloudActivated = false;
    public ThreadNetworkInfoBean networkInfoBean = null;
    public boolean isFoundByBle = false;
    public boolean isAttachToMatter = false;
    public boolean useATM = false;
    public String cloudNewDeviceDevId = null;
    public String sameSpaceDeviceDevId = null;

    /**
     * A non-empty cloud ID wins; otherwise the same-space ID is used only when useATM is set.
     * Example: cloud ID null, useATM false and same-space ID "x" give null.
     */
    public String getDeviceIdForBindGw() {
        if (!TextUtils.isEmpty(cloudNewDeviceDevId)) {
            return cloudNewDeviceDevId;
        }
        if (useATM) {
            return sameSpaceDeviceDevId;
        }
        return null;
    }

    public boolean isSameSpaceBleActivated() {
        return !TextUtils.isEmpty(sameSpaceDeviceDevId);
    }

    @NonNull
    @Override
    public String toString() {
        return "ThreadPairConditions{" +
                "gwId='" + gwId + '\'' +
                ", isGwSupportThread=" + isGwSupportThread +
                ", isThreadBle=" + isThreadBle +
                ", isBleActivated=" + isBleActivated +
                ", isThingCloudActivated=" + isThingCloudActivated +
                ", isSameSpaceBleActivated=" + isSameSpaceBleActivated() +
                ", isAttachToMatter=" + isAttachToMatter +
                ", networkInfoBean = " + (networkInfoBean != null) +
                '}';
    }
}
