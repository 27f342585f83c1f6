// Stand-in for chip.devicecontroller.DeviceAttestationDelegate of the CHIP device controller (Matter's Android
// controller, unpublished, a native device stack): the attestation result of a device being commissioned.
package chip.devicecontroller;

public interface DeviceAttestationDelegate {
    void onDeviceAttestationCompleted(long devicePtr, AttestationInfo attestationInfo, int errorCode);
}
