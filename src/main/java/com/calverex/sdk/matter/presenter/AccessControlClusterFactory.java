/*
 * Creates the access control cluster for a connected device pointer and stores it under
 * AccessControlCluster, the name getAccessControlCluster passes to getCluster.
 */
package com.calverex.sdk.matter.presenter;

import chip.devicecontroller.ChipClusters;

import java.util.Map;

public class AccessControlClusterFactory extends ClusterManager.ClusterFactory<ChipClusters.AccessControlCluster> {

    private final ClusterManager clusterManager;

    public AccessControlClusterFactory(ClusterManager manager) {
        // Binds the manager as the enclosing instance that the inner ClusterFactory class
        // requires.
        manager.super();
        this.clusterManager = manager;
    }

    @Override
    public void createCluster(long devicePointer, Map<String, ChipClusters.AccessControlCluster> holder) {
        holder.put("AccessControlCluster", new ChipClusters.AccessControlCluster(devicePointer));
    }

}
