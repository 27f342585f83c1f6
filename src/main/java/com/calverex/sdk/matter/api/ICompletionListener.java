package com.calverex.sdk.matter.api;

/**
 * What a Matter commissioning reports to the activator: the stages read, the certificate sent, the end or the error.
 * Written from its callers (in no file of the tree).
 */
public interface ICompletionListener {
    void onReadCommissioningInfo(int vendorId, int productId, int wifiEndpointId, int threadEndpointId);
    void onSendNOC(long devicePointer);
    void onCommissioningComplete(long nodeId, int errorCode);
    void onDeviceAttestationFailed(long controllerPointer, long devicePointer, int errorCode);
    void onError(String errorCode, String errorMsg);
}
