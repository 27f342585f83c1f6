// Stand-in for com.calverex.smart.android.ble.api.ScanType, an enum of the cloud IoT SDK (not published): only the members the project's files call,
// written from those calls.
package com.calverex.smart.android.ble.api;

/** What a BLE scan looks for. */
public enum ScanType {
    SINGLE
}
