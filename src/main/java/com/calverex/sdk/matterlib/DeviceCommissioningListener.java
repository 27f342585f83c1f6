package com.calverex.sdk.matterlib;

/**
 * What MatterService hands on from the CHIP controller's commissioning to the commissioning in progress:
 * the PASE result, the commissioning info read, the stages, the network answer, the end, a failed
 * attestation or an error. Written from its callers (in no file of the tree).
 */
public interface DeviceCommissioningListener {
    void onPairingComplete(int code);

    void onReadCommissioningInfo(int vendorId, int productId, int wifiEndpointId, int threadEndpointId);

    void onCommissioningStatusUpdate(long nodeId, String stage, int errorCode);

    void onConnectNetworkResponse(long nodeId, int networkStatus, String debugText);

    void onCommissioningComplete(long nodeId, int errorCode);

    void onDeviceAttestationFailed(long nodeId, long devicePointer, int errorCode);

    void onError(String errorCode, String errorMsg);
}
