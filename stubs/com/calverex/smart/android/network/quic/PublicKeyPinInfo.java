// Stand-in for com.calverex.smart.android.network.quic.PublicKeyPinInfo, a class of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.android.network.quic;

public class PublicKeyPinInfo {
    public String hostName;
    public java.util.Set<byte[]> pinsSha256;
    public boolean includeSubdomains;
    public Date expirationDate;
}
