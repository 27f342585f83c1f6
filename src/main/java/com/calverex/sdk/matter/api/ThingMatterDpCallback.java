package com.calverex.sdk.matter.api;

/**
 * What a Matter device reports: its data points, its online status, an error.
 * Written from its callers (in no file of the tree).
 */
public interface ThingMatterDpCallback {
    void onReport(String devId, String dpsValue);
    void onStatusReport(String devId, boolean online);
    void onError(int code, String error);
}
