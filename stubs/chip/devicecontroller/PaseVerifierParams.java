// Stand-in for chip.devicecontroller.PaseVerifierParams of the CHIP device controller (Matter's Android controller,
// unpublished, a native device stack): a value the controller hands out; the callers read its PAKE passcode verifier.
package chip.devicecontroller;

public class PaseVerifierParams {
    private final long setupPincode;
    private final byte[] pakePasscodeVerifier;

    public PaseVerifierParams(long setupPincode, byte[] pakePasscodeVerifier) {
        this.setupPincode = setupPincode;
        this.pakePasscodeVerifier = pakePasscodeVerifier;
    }

    public byte[] getPakePasscodeVerifier() {
        return pakePasscodeVerifier;
    }
}
