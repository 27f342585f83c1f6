// Stand-in for com.calverex.smart.sdk.bean.NocChainInfo of the cloud IoT SDK (not published): a stored operational certificate chain, as MatterPipeline2 reads it.
package com.calverex.smart.sdk.bean;

public class NocChainInfo {
    public long fabricId;
    public long nodeId;
}
