package com.calverex.sdk.matterlib;

import java.util.Map;
import java.util.Set;

import matter.onboardingpayload.DiscoveryCapability;

/**
 * A decoded Matter onboarding payload (Matter specification, "Onboarding Payload"). A manual pairing code
 * carries only the four upper bits of the discriminator: then {@link #hasShortDiscriminator()} is set and
 * {@link #getDiscriminator()} is those four bits.
 */
public class ParsedPayload {
    public static final int FLOW_STANDARD = 0;
    public static final int FLOW_CUSTOM = 2;

    private final int version;
    private final int vendorId;
    private final int productId;
    private final int commissioningFlow;
    private final Set<DiscoveryCapability> discoveryCapabilities;
    private final int discriminator;
    private final boolean shortDiscriminator;
    private final long setupPinCode;
    private final Map<Integer, QrCodeExtraInfo> optionalQrCodeInfos;

    public ParsedPayload(int version, int vendorId, int productId, int commissioningFlow,
                         Set<DiscoveryCapability> discoveryCapabilities, int discriminator, boolean shortDiscriminator,
                         long setupPinCode, Map<Integer, QrCodeExtraInfo> optionalQrCodeInfos) {
        this.version = version;
        this.vendorId = vendorId;
        this.productId = productId;
        this.commissioningFlow = commissioningFlow;
        this.discoveryCapabilities = discoveryCapabilities;
        this.discriminator = discriminator;
        this.shortDiscriminator = shortDiscriminator;
        this.setupPinCode = setupPinCode;
        this.optionalQrCodeInfos = optionalQrCodeInfos;
    }

    public int getVersion() {
        return version;
    }

    public int getVendorId() {
        return vendorId;
    }

    public int getProductId() {
        return productId;
    }

    public int getCommissioningFlow() {
        return commissioningFlow;
    }

    public Set<DiscoveryCapability> getDiscoveryCapabilities() {
        return discoveryCapabilities;
    }

    public int getDiscriminator() {
        return discriminator;
    }

    public boolean hasShortDiscriminator() {
        return shortDiscriminator;
    }

    public long getSetupPinCode() {
        return setupPinCode;
    }

    public Map<Integer, QrCodeExtraInfo> getOptionalQrCodeInfos() {
        return optionalQrCodeInfos;
    }
}
