package com.calverex.sdk.matterlib;

import com.calverex.sdk.matter.discover.bean.DiscoveryBean;

/**
 * What a Matter discovery tells its listeners: each device found, or the scan's error. Written from its
 * callers (in no file of the tree).
 */
public interface DiscoveryBeanListener {
    void onDiscovered(DiscoveryBean discoveryBean);

    void onError(String errorCode, String errorMsg);
}
