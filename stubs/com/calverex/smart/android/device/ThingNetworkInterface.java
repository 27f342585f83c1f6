// Stand-in for com.calverex.smart.android.device.ThingNetworkInterface, a class of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.android.device;

public class ThingNetworkInterface {
    public enum ProtocolVersion { LAN_PROTOCOL_VERSION_3_5 }

    /** The device channel's encryption is the device's own: nothing is encrypted here. */
    public static byte[] encryptGcmDataForApConfigWithType(ProtocolVersion version, byte[] data, int type) { return null; }
    private static final ThingNetworkInterface INSTANCE = new ThingNetworkInterface();
    public static ThingNetworkInterface getInstance() { return INSTANCE; }
    public void removeApConfigResultCallback(com.calverex.smart.android.device.callback.ApConfigUDPDataCallback callback) { } // no UDP AP-config listening here: no callback is kept
    public static void closeTlsChannel() {  }
    public static void shutDownUDPListen(int p0) {  }
    public static int createTlsChannel(String p0, int p1, long p2) { return 0; }
    public static int createSecurityTlsChannel(String p0, String p1, String p2, int p3, long p4) { return 0; }
    public static int asyncSendOverTlsChannel(byte[] p0, int p1) { return 0; }
}
