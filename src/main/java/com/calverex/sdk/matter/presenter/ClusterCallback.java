package com.calverex.sdk.matter.presenter;

/**
 * The cluster ClusterManager made for a device (null when the device could not be reached), with its
 * native pointer. Written from its callers (in no file of the tree).
 */
public interface ClusterCallback<T> {
    void onResult(long chipClusterPtr, T cluster);
}
