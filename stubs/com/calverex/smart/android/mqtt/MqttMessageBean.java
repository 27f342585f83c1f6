// Stand-in for com.calverex.smart.android.mqtt.MqttMessageBean, a class of the cloud IoT SDK (not published): one message
// of the cloud's MQTT channel (protocol number, JSON body, id, whether the cloud sent it); holds what is set on it.
package com.calverex.smart.android.mqtt;

import com.alibaba.fastjson.JSONObject;

public class MqttMessageBean {
    private int protocol;
    private JSONObject data;
    private String dataId;
    private boolean fromCloud;

    public int getProtocol() { return protocol; }
    public void setProtocol(int protocol) { this.protocol = protocol; }
    public JSONObject getData() { return data; }
    public void setData(JSONObject data) { this.data = data; }
    public String getDataId() { return dataId; }
    public void setDataId(String dataId) { this.dataId = dataId; }
    public boolean isFromCloud() { return fromCloud; }
    public void setFromCloud(boolean fromCloud) { this.fromCloud = fromCloud; }
}
