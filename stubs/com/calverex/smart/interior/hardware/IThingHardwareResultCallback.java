// Stand-in for com.calverex.smart.interior.hardware.IThingHardwareResultCallback of the cloud IoT SDK (not published), as ThingMatterActivatorManager calls it.
package com.calverex.smart.interior.hardware;

public interface IThingHardwareResultCallback {
}
