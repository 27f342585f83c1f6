// Stand-in for chip.devicecontroller.OpenCommissioningCallback of the CHIP device controller (Matter's Android
// controller, unpublished, a native device stack): the answer of an opened commissioning window; the stand-in
// controller reports onError (no device answers).
package chip.devicecontroller;

public interface OpenCommissioningCallback {
    void onError(int status, long deviceId);

    void onSuccess(long deviceId, String manualPairingCode, String qrCode);
}
