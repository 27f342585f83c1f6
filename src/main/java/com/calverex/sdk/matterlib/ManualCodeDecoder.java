package com.calverex.sdk.matterlib;

import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;

import matter.onboardingpayload.DiscoveryCapability;

/**
 * Decodes an 11- or 21-digit Matter manual pairing code (Matter specification, "Manual Pairing Code"):
 * digit 1 holds the VID/PID flag (bit 2) and the discriminator's upper two of four short bits, the next
 * five digits its lower two bits and the passcode's lower 14 bits, the next four the passcode's upper 13
 * bits; a long code then holds the vendor and product ids in five digits each; the last digit is the
 * Verhoeff check digit of the others.
 */
public class ManualCodeDecoder {
    private final String code;

    public ManualCodeDecoder(String code) {
        this.code = code;
    }

    public ParsedPayload decode() {
        if (code == null || !code.matches("\\d{11}|\\d{21}")) {
            throw new IllegalArgumentException("A manual pairing code has 11 or 21 digits");
        }
        int last = code.length() - 1;
        if (PayloadCodec.verhoeffCheckDigit(code.substring(0, last)) != code.charAt(last)) {
            throw new IllegalArgumentException("Wrong check digit");
        }
        int first = digits(0, 1);
        boolean vidPidPresent = (first & 0x4) != 0;
        if (vidPidPresent != (code.length() == 21) || first > 7) {
            throw new IllegalArgumentException("The code's length does not match its VID/PID flag");
        }
        int chunk2 = digits(1, 6);
        int chunk3 = digits(6, 10);
        if (chunk2 > 0xFFFF || chunk3 > 0x1FFF) {
            throw new IllegalArgumentException("Chunk out of range");
        }
        int shortDiscriminator = ((first & 0x3) << 2) | (chunk2 >> 14);
        long passcode = ((long) chunk3 << 14) | (chunk2 & 0x3FFF);
        int vendorId = vidPidPresent ? digits(10, 15) : 0;
        int productId = vidPidPresent ? digits(15, 20) : 0;
        return new ParsedPayload(0, vendorId, productId,
                vidPidPresent ? ParsedPayload.FLOW_CUSTOM : ParsedPayload.FLOW_STANDARD,
                Collections.unmodifiableSet(EnumSet.noneOf(DiscoveryCapability.class)), shortDiscriminator, true,
                passcode, new HashMap<>());
    }

    private int digits(int from, int to) {
        return Integer.parseInt(code.substring(from, to));
    }
}
