// Stand-in for com.calverex.smart.interior.device.confusebean.MQ_401_SmartEnableUpdate, a bean of the cloud IoT SDK (not published): only the members the project's files call,
// written from those calls.
package com.calverex.smart.interior.device.confusebean;

import com.alibaba.fastjson.JSONObject;

/** A scene change message from the cloud. */
public class MQ_401_SmartEnableUpdate {
    private JSONObject smartData;

    public JSONObject getSmartData() { return smartData; }
    public void setSmartData(JSONObject smartData) { this.smartData = smartData; }
}
