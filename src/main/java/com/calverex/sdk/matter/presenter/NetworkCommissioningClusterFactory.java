package com.calverex.sdk.matter.presenter;

import chip.devicecontroller.ChipClusters;

import java.util.Map;

/**
 * Creates the NetworkCommissioningCluster (on the root endpoint, 0) for a device pointer, stored under the
 * name ClusterManager uses to look it up, as the other cluster factories do. Written from its caller (in no
 * file of the tree).
 */
public class NetworkCommissioningClusterFactory extends ClusterManager.ClusterFactory<ChipClusters.NetworkCommissioningCluster> {

    public NetworkCommissioningClusterFactory(ClusterManager manager) {
        manager.super();
    }

    @Override
    public void createCluster(long devicePointer, Map<String, ChipClusters.NetworkCommissioningCluster> holder) {
        holder.put("NetworkCommissioningCluster", new ChipClusters.NetworkCommissioningCluster(devicePointer, 0));
    }
}
