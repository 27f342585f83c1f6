// Stand-in for chip.platform.BleCallback of the CHIP controller's Android platform layer (unpublished, a native
// device stack): the BLE callback ChipBleConnectionManager is handed; the build's files call none of its members.
package chip.platform;

public interface BleCallback {
}
