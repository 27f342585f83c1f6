// Stand-in for chip.devicecontroller.NetworkCredentials of the CHIP device controller (Matter's Android controller,
// unpublished, a native device stack): the network credentials handed to commissioning; the callers build it empty.
package chip.devicecontroller;

public class NetworkCredentials {
}
