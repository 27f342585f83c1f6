// Stand-in for com.calverex.smart.sdk.bean.OperationalFabricInfo of the cloud IoT SDK (not published): a Matter fabric's description, (vendor, node, fabric, label, index) as MatterCommandUtils reads a device's fabric list and marks the current one.
package com.calverex.smart.sdk.bean;

import java.io.Serializable;

public class OperationalFabricInfo implements Serializable {
    public boolean isCurrent;
    public int vendorId;
    public long nodeId;
    public long fabricId;
    public String label;
    public int fabricIndex;

    public OperationalFabricInfo() {
    }

    public OperationalFabricInfo(int vendorId, long nodeId, long fabricId, String label, int fabricIndex) {
        this.vendorId = vendorId;
        this.nodeId = nodeId;
        this.fabricId = fabricId;
        this.label = label;
        this.fabricIndex = fabricIndex;
    }
}
