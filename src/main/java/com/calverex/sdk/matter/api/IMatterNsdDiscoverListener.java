package com.calverex.sdk.matter.api;

import com.calverex.smart.sdk.bean.MatterDiscoveryInfo;

/**
 * What a DNS-SD browse reports: each commissionable device found, or the error.
 * Written from its callers (in no file of the tree).
 */
public interface IMatterNsdDiscoverListener {
    void matterDnsDiscover(MatterDiscoveryInfo matterDiscoveryInfo);
    void onError(String errorCode, String errorMsg);
}
