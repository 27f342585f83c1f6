// Stand-in for com.calverex.smart.sdk.api.WifiSignalListener of the cloud IoT SDK (not published), as NoOpMatterOperation, NoOpMultipleFabricDevice, ThingSmartMatterDevice call it.
package com.calverex.smart.sdk.api;

public interface WifiSignalListener {
}
