// Stand-in for com.calverex.smart.interior.hardware.ThingLocalNormalControlBean of the cloud IoT SDK (not published): a frame to send to a LAN device (device, payload, protocol version, local key, frame type), as the Matter LAN sender fills it.
package com.calverex.smart.interior.hardware;

public class ThingLocalNormalControlBean {
    private String devId;
    private Object data;
    private String lpv;
    private String localKey;
    private int frameType;

    public ThingLocalNormalControlBean setDevId(String devId) { this.devId = devId; return this; }
    public ThingLocalNormalControlBean setData(Object data) { this.data = data; return this; }
    public ThingLocalNormalControlBean setLpv(String lpv) { this.lpv = lpv; return this; }
    public ThingLocalNormalControlBean setLocalKey(String localKey) { this.localKey = localKey; return this; }
    public ThingLocalNormalControlBean setFrameTypeEnum(int frameType) { this.frameType = frameType; return this; }
    public String getDevId() { return devId; }
    public Object getData() { return data; }
    public int getFrameType() { return frameType; }
}
