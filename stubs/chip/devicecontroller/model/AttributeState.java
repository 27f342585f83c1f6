// Stand-in for chip.devicecontroller.model.AttributeState of the CHIP device controller (Matter's Android controller,
// unpublished, a native device stack): an attribute's value in a report.
package chip.devicecontroller.model;

public class AttributeState {
    public Object value;
}
