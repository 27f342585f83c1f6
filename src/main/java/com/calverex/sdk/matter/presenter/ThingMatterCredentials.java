// In no file of the first commit: written from its callers (AccessClusterCallback, ClusterManager, DeviceHeartBeatManager, MatterClustersOperate, ThingMatterController).
package com.calverex.sdk.matter.presenter;

public enum ThingMatterCredentials {
}
