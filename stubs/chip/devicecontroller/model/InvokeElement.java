// Stand-in for chip.devicecontroller.model.InvokeElement of the CHIP device controller (Matter's Android controller,
// unpublished, a native device stack): a command's path (endpoint, cluster, command) and its TLV fields, sent to a
// device.
package chip.devicecontroller.model;

public class InvokeElement {
    public final int endpointId;
    public final long clusterId;
    public final long commandId;
    private final byte[] tlv;

    private InvokeElement(int endpointId, long clusterId, long commandId, byte[] tlv) {
        this.endpointId = endpointId;
        this.clusterId = clusterId;
        this.commandId = commandId;
        this.tlv = tlv;
    }

    public static InvokeElement newInstance(int endpointId, long clusterId, long commandId) {
        return new InvokeElement(endpointId, clusterId, commandId, null);
    }

    public static InvokeElement newInstance(int endpointId, long clusterId, long commandId, byte[] tlv) {
        return new InvokeElement(endpointId, clusterId, commandId, tlv.clone());
    }

    public byte[] getTlvByteArray() {
        return tlv.clone();
    }

    @Override
    public String toString() {
        return endpointId + "/" + clusterId + "/" + commandId;
    }
}
