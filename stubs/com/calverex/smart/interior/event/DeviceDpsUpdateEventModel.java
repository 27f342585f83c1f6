// Stand-in for com.calverex.smart.interior.event.DeviceDpsUpdateEventModel of the cloud IoT SDK (not published): the event a device's data point update is posted as on the SDK's event bus, as ThingMatterController fills it.
package com.calverex.smart.interior.event;

import java.util.HashMap;

public class DeviceDpsUpdateEventModel {
    private String devId;
    private String dps;
    private int from;
    private HashMap<String, Long> dpsTime;

    public String getDevId() { return devId; }
    public void setDevId(String devId) { this.devId = devId; }
    public String getDps() { return dps; }
    public void setDps(String dps) { this.dps = dps; }
    public int getFrom() { return from; }
    public void setFrom(int from) { this.from = from; }
    public HashMap<String, Long> getDpsTime() { return dpsTime; }
    public void setDpsTime(HashMap<String, Long> dpsTime) { this.dpsTime = dpsTime; }
}
