package com.calverex.sdk.matterlib;

import java.util.Collections;
import java.util.HashMap;

/**
 * Writes a Matter setup payload as its QR code (through OnboardingPayloadEncoder) and its manual pairing
 * code (through PayloadCodec). Written from its callers (in no file of the tree).
 */
public class SetupPayloadGenerator {
    public String generateQrCode(SetupPayload payload) {
        return new OnboardingPayloadEncoder(new OnboardingPayload(payload.version, payload.vendorId, payload.productId,
                payload.commissioningFlow, payload.discoveryCapabilities, payload.discriminator, payload.setupPinCode,
                Collections.emptyList(), Collections.emptyList())).toQrCode();
    }

    public String generateManualCode(SetupPayload payload) {
        return new PayloadCodec().generateManualCode(new ParsedPayload(payload.version, payload.vendorId, payload.productId,
                payload.commissioningFlow, payload.discoveryCapabilities, payload.discriminator, false,
                payload.setupPinCode, new HashMap<>()));
    }
}
