// Stand-in for com.calverex.smart.android.mqtt.MqttMessageBean, a class of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.android.mqtt;

public class MqttMessageBean {
    public int getProtocol() { return 0; }
    public com.alibaba.fastjson.JSONObject getData() { return null; }
    public String getDataId() { return null; }
}
