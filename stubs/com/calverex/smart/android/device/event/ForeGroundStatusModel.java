// Stand-in for com.calverex.smart.android.device.event.ForeGroundStatusModel of the cloud IoT SDK (not published), as ThingMatterDeviceConnectManager calls it.
package com.calverex.smart.android.device.event;

public class ForeGroundStatusModel {
}
