/*
 * Carries what is needed to reach and commission one device (its passcode, network address and
 * port) plus its product, vendor and device type ids, as a plain bean with one getter and one
 * setter per field. Setters check nothing: until set, the numbers stay zero and the address stays
 * null. toString prints every field, the passcode included.
 */
package com.calverex.sdk.matter.bean;

import java.net.InetAddress;

public class CommissionInfo {

    private long passcode;

    private InetAddress ipAddress;

    private int port;

    private int productId;

    private int vendorId;

    private int deviceType;

    public int getDeviceType() {
        return deviceType;
    }

    public InetAddress getIpAddress() {
        return ipAddress;
    }

    public long getPasscode() {
        return passcode;
    }

    public int getPort() {
        return port;
    }

    public int getProductId() {
        return productId;
    }

    public int getVendorId() {
        return vendorId;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public void setIpAddress(InetAddress ipAddress) {
        this.ipAddress = ipAddress;
    }

    public void setPasscode(long passcode) {
        this.passcode = passcode;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setVendorId(int vendorId) {
        this.vendorId = vendorId;
    }

    @Override
    public String toString() {
        return "CommissionInfo{" +
                "passcode=" + passcode +
                ", ipAddress=" + ipAddress +
                ", port=" + port +
                ", productId=" + productId +
                ", vendorId=" + vendorId +
                ", deviceType=" + deviceType +
                '}';
    }
}
