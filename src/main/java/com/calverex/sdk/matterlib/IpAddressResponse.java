/*
 * Holds addresses parsed from a device's connect-network report: IPv4 and IPv6 strings, either
 * possibly null, and one port shared by both.
 */
package com.calverex.sdk.matterlib;

public class IpAddressResponse {
    public String deviceAddress;
    public String ipv4;
    public String ipv6;
    public int port;

    public IpAddressResponse(String deviceAddress, String ipv4, String ipv6, int port) {
        this.deviceAddress = deviceAddress;
        this.ipv4 = ipv4;
        this.ipv6 = ipv6;
        this.port = port;
    }

    @Override
    public String toString() {
        // The deviceAddress field is not included in this text.
        return "IpAddressResponse{ipv4='" + this.ipv4 + "', ipv6='" + this.ipv6 + "', port=" + this.port + '}';
    }
}
