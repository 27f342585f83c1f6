// Stand-in for chip.devicecontroller.model.InvokeElement of the CHIP device controller (Matter's Android controller,
// unpublished, a native device stack): a command's path (endpoint, cluster, command) sent to a device.
package chip.devicecontroller.model;

public class InvokeElement {
    public final int endpointId;
    public final long clusterId;
    public final long commandId;

    private InvokeElement(int endpointId, long clusterId, long commandId) {
        this.endpointId = endpointId;
        this.clusterId = clusterId;
        this.commandId = commandId;
    }

    public static InvokeElement newInstance(int endpointId, long clusterId, long commandId) {
        return new InvokeElement(endpointId, clusterId, commandId);
    }

    @Override
    public String toString() {
        return endpointId + "/" + clusterId + "/" + commandId;
    }
}
