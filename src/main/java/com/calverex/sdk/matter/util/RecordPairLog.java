package com.calverex.sdk.matter.util;

import com.calverex.smart.android.common.utils.L;

/**
 * The record of the Matter pairing under way (the code scanned, the device, the failure), written to the
 * log when the pairing ends. Written from its callers (in no file of the tree).
 */
public enum RecordPairLog {
    INSTANCE;

    private static final String TAG = "thing_matter_pair_log";

    public String payloadString;
    public String token;
    public String vendorId;
    public String productId;
    public int discriminator;
    public String deviceUuid;
    public String deviceKind;
    public boolean isThingDevice;
    public String underErrorCode;
    public String underErrorMsg;
    public long startTime;
    public String statType;

    public void configStatStart() {
        startTime = System.currentTimeMillis();
        underErrorCode = null;
        underErrorMsg = null;
    }

    public void updateStatType(boolean thingMatter) {
        statType = thingMatter ? "thing_matter" : "matter";
    }

    public void recordPairSuccessLog() {
        L.i(TAG, "pair success: " + describe());
    }

    public void recordPairFailLog(String code, String msg) {
        L.e(TAG, "pair fail: " + code + " " + msg + " (" + underErrorCode + " " + underErrorMsg + "): " + describe());
    }

    private String describe() {
        return "type=" + statType + ", vendorId=" + vendorId + ", productId=" + productId + ", discriminator=" + discriminator
                + ", uuid=" + deviceUuid + ", kind=" + deviceKind + ", thing=" + isThingDevice
                + ", ms=" + (System.currentTimeMillis() - startTime);
    }
}
