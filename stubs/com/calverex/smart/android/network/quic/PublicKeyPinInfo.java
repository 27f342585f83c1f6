// Stand-in for com.calverex.smart.android.network.quic.PublicKeyPinInfo, a class of the cloud IoT SDK (not published): one
// public-key pin as Cronet's ExperimentalCronetEngine.Builder.addPublicKeyPins takes it.
package com.calverex.smart.android.network.quic;

public class PublicKeyPinInfo {
    public String hostName;
    public java.util.Set<byte[]> pinsSha256;
    public boolean includeSubdomains;
    public java.util.Date expirationDate;
}
