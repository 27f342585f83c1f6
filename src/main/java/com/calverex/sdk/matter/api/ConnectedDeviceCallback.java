package com.calverex.sdk.matter.api;

/**
 * The answer to a connection to a commissioned Matter device: its device pointer, or the failure.
 * Written from its callers (in no file of the tree).
 */
public interface ConnectedDeviceCallback {
    void onDeviceConnected(long devicePointer);
    void onConnectionFailure(long nodeId, String error);
}
