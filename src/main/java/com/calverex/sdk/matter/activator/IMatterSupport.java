package com.calverex.sdk.matter.activator;

import com.calverex.smart.sdk.api.IThingDataCallback;

/**
 * The Matter support MatterSupportImpl implements: the app's bridge and Thread devices attached to Matter.
 * Written from its callers (in no file of the tree).
 */
public interface IMatterSupport {
    void registerMatterSupportBridge(IMatterBridge bridge);
    void unregisterMatterSupportBridge();
    void isThreadDeviceCanAttachedToMatter(String deviceId, IThingDataCallback<Boolean> dataCallback);
    void attachThreadDeviceToMatter(String deviceId, IThingDataCallback<String> dataCallback);
}
