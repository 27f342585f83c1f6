package com.calverex.sdk.matterlib;

import java.util.Set;

import matter.onboardingpayload.DiscoveryCapability;

/**
 * The fields of a Matter onboarding payload to encode (Matter specification, "Onboarding Payload"), as
 * MatterCommandUtils fills it for SetupPayloadGenerator. Written from its callers (in no file of the tree).
 */
public class SetupPayload {
    int version;
    int vendorId;
    int productId;
    int commissioningFlow;
    Set<DiscoveryCapability> discoveryCapabilities;
    int discriminator;
    long setupPinCode;

    public void setVersion(int version) { this.version = version; }
    public void setVendorId(int vendorId) { this.vendorId = vendorId; }
    public void setProductId(int productId) { this.productId = productId; }
    public void setCommissioningFlow(int commissioningFlow) { this.commissioningFlow = commissioningFlow; }
    public void setDiscoveryCapabilities(Set<DiscoveryCapability> discoveryCapabilities) { this.discoveryCapabilities = discoveryCapabilities; }
    public void setDiscriminator(int discriminator) { this.discriminator = discriminator; }
    public void setSetupPinCode(long setupPinCode) { this.setupPinCode = setupPinCode; }
}
