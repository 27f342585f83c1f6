/*
 * Creates the administrator commissioning cluster for a device pointer and stores it under
 * AdministratorCommissioningCluster. That is the name ClusterManager passes to getCluster, so
 * later lookups on the same pointer reuse this object.
 */
package com.calverex.sdk.matter.presenter;

import chip.devicecontroller.ChipClusters;

import java.util.Map;

public class AdministratorCommissioningClusterFactory extends ClusterManager.ClusterFactory<ChipClusters.AdministratorCommissioningCluster> {

    private final ClusterManager clusterManager;

    public AdministratorCommissioningClusterFactory(ClusterManager manager) {
        manager.super();
        this.clusterManager = manager;
    }

    @Override
    public void createCluster(long devicePointer, Map<String, ChipClusters.AdministratorCommissioningCluster> holder) {
        holder.put("AdministratorCommissioningCluster",
                new ChipClusters.AdministratorCommissioningCluster(devicePointer, 0, 60L));
    }
}
