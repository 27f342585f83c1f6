// Stand-in for chip.devicecontroller.model.ChipAttributePath of the CHIP device controller (Matter's Android
// controller, unpublished, a native device stack): an attribute's path (endpoint, cluster, attribute) in a read, write
// or subscription.
package chip.devicecontroller.model;

public class ChipAttributePath {
    public final int endpointId;
    public final long clusterId;
    public final long attributeId;

    private ChipAttributePath(int endpointId, long clusterId, long attributeId) {
        this.endpointId = endpointId;
        this.clusterId = clusterId;
        this.attributeId = attributeId;
    }

    public static ChipAttributePath newInstance(int endpointId, long clusterId, long attributeId) {
        return new ChipAttributePath(endpointId, clusterId, attributeId);
    }

    @Override
    public String toString() {
        return endpointId + "/" + clusterId + "/" + attributeId;
    }
}
