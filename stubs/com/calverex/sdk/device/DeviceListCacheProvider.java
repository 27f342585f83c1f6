// Stand-in for the cloud IoT SDK's com.calverex.sdk.device.DeviceListCacheProvider (not published): hands out the device plugin's
// device cache, through PluginManager.
package com.calverex.sdk.device;

import com.calverex.sdk.core.PluginManager;
import com.calverex.smart.interior.api.IThingDevicePlugin;
import com.calverex.smart.interior.device.IThingDevListCacheManager;

public class DeviceListCacheProvider {
    public static IThingDevListCacheManager getCacheManager() {
        IThingDevicePlugin plugin = PluginManager.service(IThingDevicePlugin.class);
        return plugin == null ? null : plugin.getDevListCacheManager();
    }
}
