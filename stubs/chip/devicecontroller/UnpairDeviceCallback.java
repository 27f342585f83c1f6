// Stand-in for chip.devicecontroller.UnpairDeviceCallback of the CHIP device controller (Matter's Android controller,
// unpublished, a native device stack): the unpairing answer the callers hand on; they call none of its members.
package chip.devicecontroller;

public interface UnpairDeviceCallback {
}
