// Stand-in for com.calverex.smart.sdk.api.IDeviceListener of the cloud IoT SDK (not published): a device's data point, status and name changes.
package com.calverex.smart.sdk.api;

import com.alibaba.fastjson.JSONObject;

public interface IDeviceListener {
    void onDpUpdate(String devId, JSONObject dps);
}
