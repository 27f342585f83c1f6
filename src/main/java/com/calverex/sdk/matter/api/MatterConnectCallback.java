// In no file of the first commit: written from its callers (BleServiceConnectManager).
package com.calverex.sdk.matter.api;

public interface MatterConnectCallback {
}
