package com.calverex.sdk.matterlib;

import com.calverex.smart.sdk.api.IThingDataCallback;

/**
 * Where a sent Matter command waits for its answer, by request key. Written from its callers (in no file of
 * the tree).
 */
public interface IMatterCommandMonitor {
    void registerCommandListener(String key, IThingDataCallback<String> callback);

    void unRegisterCommandListener(String key, IThingDataCallback<String> callback);
}
