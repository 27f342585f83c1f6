package com.calverex.sdk.matter.api;

/**
 * What the Matter controller reports per scoped node: data points, online status, errors.
 * Written from its callers (in no file of the tree).
 */
public interface ThingMatterReportCallback {
    void onDpReport(String scopedNodeId, String dps);
    void onStatusReport(String scopedNodeId, boolean status);
    void onError(int code, String msg);
}
