package com.calverex.sdk.matter.presenter;

import chip.devicecontroller.ChipClusters;

import java.util.Map;

/**
 * Creates the OperationalCredentialsCluster for a device pointer under the same name that
 * ClusterManager uses to look it up.
 */
public class OperationalCredentialsClusterFactory extends ClusterManager.ClusterFactory<ChipClusters.OperationalCredentialsCluster> {

    private final ClusterManager clusterManager;

    public OperationalCredentialsClusterFactory(ClusterManager manager) {
        manager.super();
        this.clusterManager = manager;
    }

    @Override
    public void createCluster(long devicePointer, Map<String, ChipClusters.OperationalCredentialsCluster> holder) {
        // The key must match the name passed by getOperationalCredentialsCluster or the cache
        // never hits.
        holder.put("OperationalCredentialsCluster", new ChipClusters.OperationalCredentialsCluster(devicePointer));
    }
}
