// Stand-in for chip.devicecontroller.model.NodeState of the CHIP device controller (Matter's Android controller,
// unpublished, a native device stack): a device's report, its clusters by endpoint and cluster id.
package chip.devicecontroller.model;

import java.util.HashMap;
import java.util.Map;

public class NodeState {
    private final Map<Integer, Map<Long, ClusterState>> endpoints = new HashMap<>();

    public ClusterState getClusterState(int endpointId, long clusterId) {
        Map<Long, ClusterState> clusters = endpoints.get(endpointId);
        return clusters == null ? null : clusters.get(clusterId);
    }
}
