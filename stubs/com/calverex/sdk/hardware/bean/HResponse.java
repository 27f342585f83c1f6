// Stand-in for com.calverex.sdk.hardware.bean.HResponse, a bean of the cloud IoT SDK (not published): a device's answer
// on the LAN (frame type, result code, protocol version, payload); it holds what is set on it.
package com.calverex.sdk.hardware.bean;

public class HResponse {
    private int type;
    private int code;
    private String version;
    private byte[] dataBinary;

    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public int getCode() { return code; }
    public void setCode(int code) { this.code = code; }
    public String getVersion() { return version; }
    public void setVersion(String version) { this.version = version; }
    public byte[] getDataBinary() { return dataBinary; }
    public void setDataBinary(byte[] dataBinary) { this.dataBinary = dataBinary; }
}
