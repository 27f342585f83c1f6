// Stand-in for chip.devicecontroller.model.Status of the CHIP device controller (Matter's Android controller,
// unpublished, a native device stack): the status of one attribute write.
package chip.devicecontroller.model;

public class Status {
    public enum Code {
        Success
    }

    private Code value;

    public Code getValue() {
        return value;
    }
}
