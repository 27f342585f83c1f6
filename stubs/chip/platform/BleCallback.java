// Stand-in for chip.platform.BleCallback of the CHIP controller's Android platform layer (unpublished, a native device
// stack): the stack's BLE callback, handed to ChipBleConnectionManager and told by BleServiceConnectManager that a
// connection closed.
package chip.platform;

public interface BleCallback {
    void onCloseBleComplete(int connId);
}
