// Stand-in for com.calverex.smart.interior.api.IThingDeviceActivatorPlugin of the cloud IoT SDK (not published): the
// activator plugin that creates a token's activation status check, as DeviceActiveStatusChecker asks it. PluginManager
// holds no such plugin here (no cloud), so the checker's search does not start.
package com.calverex.smart.interior.api;

import android.content.Context;

import com.calverex.smart.interior.config.ICheckDevAcitveStatusByToken;
import com.calverex.smart.interior.config.ICheckDevActiveStatusByTokenListener;

public interface IThingDeviceActivatorPlugin {
    ICheckDevAcitveStatusByToken newCheckDevAcitveStatusByToken(Context context, String token, ICheckDevActiveStatusByTokenListener listener);
    /** The SDK's device activator; a plain default: none. */
    default com.calverex.smart.home.sdk.api.IThingDeviceActivator getActivatorInstance() { return null; }
}
