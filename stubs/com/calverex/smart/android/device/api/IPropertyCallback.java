// Stand-in for com.calverex.smart.android.device.api.IPropertyCallback of the cloud IoT SDK (not published), as NoOpMatterOperation, NoOpMultipleFabricDevice, ThingSmartMatterDevice call it.
package com.calverex.smart.android.device.api;

public interface IPropertyCallback {
}
