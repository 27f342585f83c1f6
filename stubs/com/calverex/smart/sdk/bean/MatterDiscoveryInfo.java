// Stand-in for com.calverex.smart.sdk.bean.MatterDiscoveryInfo of the cloud IoT SDK (not published): what a
// commissionable Matter device announces over DNS-SD, as MatterDiscoverHelper fills it from the TXT record (Matter
// specification, "Commissionable Node Discovery") and the resolved address.
package com.calverex.smart.sdk.bean;

public class MatterDiscoveryInfo {
    public String ipAddress;
    public int port;
    public int discriminator;
    public int commissioningMode;
    public int vendorId;
    public int productId;
    public int deviceType;
    public String deviceName;
    public String thingRotatingDeviceIdentifier;
    public String rotatingDeviceIdentifier;
    public int pairingHint;
    public int tcp;
    public int sleepyIdleInterval;
    public int sleepyActiveInterval;
    public String pairingInstructions;
    public boolean thingActive;
    public boolean containTCAS;
    public int msv;
    public UuidInfo uuidInfo;
    public EstablishResult establishResult;

    /** Commissioning mode 2: the device opened an enhanced commissioning window. */
    public boolean isEnhanceCommissioningMethod() {
        return commissioningMode == 2;
    }
}
