/*
 * Stops the SDK's Bluetooth LE scan when the Rx subscription that owns it is cancelled, and logs
 * the stop first.
 */
package app.ble.scan;

import com.calverex.smart.home.sdk.ThingHomeSdk;

import io.reactivex.functions.Cancellable;

import timber.log.Timber;

public final class BleScanCanceller implements Cancellable {
  @Override
  public final void cancel() {
    Timber.Forest.d("Tuya # Scan appliances # Scan BLE devices # stopLeScan()");
    ThingHomeSdk.getBleOperator().stopLeScan();
  }
}
