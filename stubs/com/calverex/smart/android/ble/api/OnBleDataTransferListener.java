// Stand-in for com.calverex.smart.android.ble.api.OnBleDataTransferListener of the cloud IoT SDK (not published), as MatterSupportImpl calls it.
package com.calverex.smart.android.ble.api;

public interface OnBleDataTransferListener {
}
