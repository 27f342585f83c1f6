// Stand-in for chip.platform.BleManager of the CHIP controller's Android platform layer (unpublished, a native
// device stack): the BLE manager contract that ChipBleConnectionManager extends; it declares the members itself.
package chip.platform;

public interface BleManager {
}
