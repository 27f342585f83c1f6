// Stand-in for com.calverex.smart.interior.event.DeviceUpdateEventModel of the cloud IoT SDK (not published), as ThingMatterDeviceConnectManager calls it.
package com.calverex.smart.interior.event;

public class DeviceUpdateEventModel {
}
