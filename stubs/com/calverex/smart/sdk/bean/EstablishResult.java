// Stand-in for com.calverex.smart.sdk.bean.EstablishResult of the cloud IoT SDK (not published): the outcome of a PASE session, as MatterPaseConnector builds it and ThingMatterActivatorImpl reads it.
package com.calverex.smart.sdk.bean;

import com.calverex.smart.sdk.enums.MatterDeviceTypeEnum;

import java.util.List;

public class EstablishResult {
    public MatterDeviceTypeEnum typeEnum;
    public long nodeId;
    public List<WiFiScanResult> wiFiScanResults;
    public ThreadNetworkScanResult threadNetworkScanResult;

    public EstablishResult(MatterDeviceTypeEnum typeEnum, long nodeId, List<WiFiScanResult> wiFiScanResults,
                           ThreadNetworkScanResult threadNetworkScanResult) {
        this.typeEnum = typeEnum;
        this.nodeId = nodeId;
        this.wiFiScanResults = wiFiScanResults;
        this.threadNetworkScanResult = threadNetworkScanResult;
    }
}
