// Stand-in for com.calverex.smart.sdk.bean.NocChainInfo of the cloud IoT SDK (not published), as MatterPipeline2 calls it.
package com.calverex.smart.sdk.bean;

public class NocChainInfo {
}
