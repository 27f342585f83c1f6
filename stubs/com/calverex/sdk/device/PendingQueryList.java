// Stand-in for the cloud IoT SDK's com.calverex.sdk.device.PendingQueryList (not published): the request channel to devices on the
// local network and the listeners of their answers. A device link is not rebuilt: each request answers
// through its callback's error; listeners are kept and get the answers handed to onDeviceResponse.
package com.calverex.sdk.device;

import com.alibaba.fastjson.JSONObject;
import com.calverex.smart.sdk.api.IResultCallback;
import java.util.concurrent.CopyOnWriteArrayList;

public class PendingQueryList {
    public static final String NO_LINK_CODE = "1002";
    private static final CopyOnWriteArrayList<DeviceResponseListener> LISTENERS = new CopyOnWriteArrayList<>();

    public static void start() { }

    public static void addListener(DeviceResponseListener listener) { LISTENERS.addIfAbsent(listener); }

    public static void sendRequest(String devId, JSONObject data, IResultCallback callback) {
        if (callback != null) callback.onError(NO_LINK_CODE, "no local link to " + devId);
    }

    /** A device's answer, as the channel receives it. */
    public static void onDeviceResponse(String devId, String data) {
        for (DeviceResponseListener listener : LISTENERS) listener.onResponse(devId, data);
    }
}
