// Stand-in for chip.devicecontroller.model.AttributeWriteRequest of the CHIP device controller (Matter's Android
// controller, unpublished, a native device stack): one attribute write handed to the controller; the callers read none
// of its members.
package chip.devicecontroller.model;

public class AttributeWriteRequest {
}
