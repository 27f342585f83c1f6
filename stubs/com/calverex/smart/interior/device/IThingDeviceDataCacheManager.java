// Stand-in for com.calverex.smart.interior.device.IThingDeviceDataCacheManager of the cloud IoT SDK (not published): a
// device's cached data points, as ThingMatterController reads them.
package com.calverex.smart.interior.device;

import java.util.Map;

public interface IThingDeviceDataCacheManager {
    Map<String, Object> getDps(String devId);
}
