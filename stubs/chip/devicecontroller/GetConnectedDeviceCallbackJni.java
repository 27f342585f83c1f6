// Stand-in for chip.devicecontroller.GetConnectedDeviceCallbackJni of the CHIP device controller (Matter's Android
// controller, unpublished, a native device stack): only its callback contract, the answer to a connection request; the
// stand-in controller reports onConnectionFailure (no device answers).
package chip.devicecontroller;

public class GetConnectedDeviceCallbackJni {
    public interface GetConnectedDeviceCallback {
        void onDeviceConnected(long devicePointer);

        void onConnectionFailure(long nodeId, Exception error);
    }
}
