// Stand-in for com.calverex.smart.sdk.bean.ThreadNetworkScanResult of the cloud IoT SDK (not published): the Thread network a Matter device joins (its dataset and the gateway), as MatterPaseConnector builds it.
package com.calverex.smart.sdk.bean;

public class ThreadNetworkScanResult {
    public String dataset;
    public String gwId;

    public ThreadNetworkScanResult(String dataset, String gwId) {
        this.dataset = dataset;
        this.gwId = gwId;
    }
}
