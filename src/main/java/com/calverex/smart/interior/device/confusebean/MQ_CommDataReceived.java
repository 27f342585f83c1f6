/*
 * Holds one received message as a data string, the device id it belongs to and an int protocol
 * value, with plain getters and setters.
 */
package com.calverex.smart.interior.device.confusebean;

public class MQ_CommDataReceived {
    private String data;
    private String devId;
    private int protocol;

    public String getData() {
        return this.data;
    }

    public String getDevId() {
        return this.devId;
    }

    public int getProtocol() {
        return this.protocol;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public void setProtocol(int protocol) {
        this.protocol = protocol;
    }

    @Override
    public String toString() {
        // Wraps protocol in quotes even though it is an int, e.g. protocol='0' when unset.
        StringBuilder sb = new StringBuilder("MQ_CommDataReceived{data='");
        sb.append(this.data);
        sb.append("', devId='");
        sb.append(this.devId);
        sb.append("', protocol='");
        int protocol = this.protocol;
        sb.append(protocol);
        sb.append("'}");
        return sb.toString();
    }
}
