// Stand-in for com.calverex.smart.sdk.bean.PASEParameters of the cloud IoT SDK (not published): what a PASE session is opened with, as MatterPaseConnector reads it.
package com.calverex.smart.sdk.bean;

public class PASEParameters {
    private final DiscoveryResult discoveryResult;
    private final String gwId;
    private final long setupPinCode;

    public PASEParameters(DiscoveryResult discoveryResult, String gwId, long setupPinCode) {
        this.discoveryResult = discoveryResult;
        this.gwId = gwId;
        this.setupPinCode = setupPinCode;
    }

    public DiscoveryResult getDiscoveryResult() {
        return discoveryResult;
    }

    public String getGwId() {
        return gwId;
    }

    public long getSetupPinCode() {
        return setupPinCode;
    }
}
