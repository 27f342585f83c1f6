// Stand-in for chip.devicecontroller.model.ChipEventPath of the CHIP device controller (Matter's Android controller,
// unpublished, a native device stack): an event's path in a read or subscription; the callers read none of its members.
package chip.devicecontroller.model;

public class ChipEventPath {
}
