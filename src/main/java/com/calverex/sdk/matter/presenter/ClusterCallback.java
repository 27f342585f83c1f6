// In no file of the first commit: written from its callers (AccessClusterCallback, ClusterManager, ConnectedDeviceCallback2, MatterCommissionDevice, MatterPipeline).
package com.calverex.sdk.matter.presenter;

public interface ClusterCallback {
}
