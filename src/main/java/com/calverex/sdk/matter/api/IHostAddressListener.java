package com.calverex.sdk.matter.api;

import com.calverex.smart.sdk.bean.MatterDiscoveryInfo;

/**
 * The answer to a DNS-SD address resolution: the device's discovery information, or the failure.
 * Written from its callers (in no file of the tree).
 */
public interface IHostAddressListener {
    void hostAddress(MatterDiscoveryInfo matterDiscoveryInfo);
    void onFailure(String errorCode, String errorMsg);
}
