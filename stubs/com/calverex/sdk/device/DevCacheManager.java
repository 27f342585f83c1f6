// Stand-in for the cloud IoT SDK's com.calverex.sdk.device.DevCacheManager (not published): the device plugin's cache of device
// records, through PluginManager; none when no device plugin is registered.
package com.calverex.sdk.device;

import com.calverex.smart.interior.device.IThingDevListCacheManager;
import com.calverex.smart.interior.device.bean.DeviceRespBean;

public class DevCacheManager {
    private static final DevCacheManager INSTANCE = new DevCacheManager();

    public static DevCacheManager getInstance() { return INSTANCE; }

    public DeviceRespBean getDevRespBean(String devId) {
        IThingDevListCacheManager cache = DeviceListCacheProvider.getCacheManager();
        return cache == null ? null : cache.getDevRespBean(devId);
    }
}
