// Stand-in for com.calverex.smart.interior.device.IThingDeviceDataCacheManager of the cloud IoT SDK (not published), as ThingMatterController calls it.
package com.calverex.smart.interior.device;

public interface IThingDeviceDataCacheManager {
}
