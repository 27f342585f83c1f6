/*
 * Creates the basic information cluster for a device pointer. It is stored under BasicCluster
 * rather than the class name, which matches the key getBasicInformationCluster passes to
 * getCluster; the two must stay in step.
 */
package com.calverex.sdk.matter.presenter;

import chip.devicecontroller.ChipClusters;

import java.util.Map;

public class BasicInformationClusterFactory extends ClusterManager.ClusterFactory<ChipClusters.BasicInformationCluster> {

    private final ClusterManager clusterManager;

    public BasicInformationClusterFactory(ClusterManager manager) {
        manager.super();
        this.clusterManager = manager;
    }

    @Override
    public void createCluster(long devicePointer, Map<String, ChipClusters.BasicInformationCluster> holder) {
        holder.put("BasicCluster",
            new ChipClusters.BasicInformationCluster(devicePointer, 0, 40L));
    }
}
