// Stand-in for chip.devicecontroller.ICDRegistrationInfo of the CHIP device controller (Matter's Android controller,
// unpublished, a native device stack): a value the controller hands out or is handed; the callers read none of its
// members.
package chip.devicecontroller;

public class ICDRegistrationInfo {
}
