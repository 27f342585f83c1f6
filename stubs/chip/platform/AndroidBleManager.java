// Stand-in for chip.platform.AndroidBleManager of the CHIP controller's Android platform layer (unpublished, a native
// device stack): the platform's BLE connections, one slot a connection id (the id less one; a freed slot is null),
// which BleServiceConnectManager fills and frees under the manager's lock, and the stack's BLE callback it tells of a
// closed connection. Nothing here opens a connection.
package chip.platform;

import android.bluetooth.BluetoothGatt;

import java.util.ArrayList;
import java.util.List;

public class AndroidBleManager {
    public final List<BluetoothGatt> connections = new ArrayList<>();
    public BleCallback bleCallback;
}
