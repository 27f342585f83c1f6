package com.calverex.sdk.matterlib;

import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import matter.onboardingpayload.DiscoveryCapability;
import matter.onboardingpayload.OptionalQRCodeInfoType;

/**
 * Reads a Matter QR code and writes a manual pairing code (Matter specification, "Onboarding Payload"). A QR
 * code is "MT:" and Base-38 text of packed bits, least significant first: version 3, vendor id 16, product id
 * 16, commissioning flow 2, discovery capabilities 8, discriminator 12, passcode 27, padding 4; after these
 * 11 bytes an optional TLV structure whose context tags 0x80 and above are the vendor's items.
 */
public class PayloadCodec {
    private static final String PREFIX = "MT:";
    private static final int PACKED_BYTES = 11;

    public ParsedPayload parseQrCode(String qrCode) {
        if (qrCode == null || !qrCode.startsWith(PREFIX)) {
            throw new IllegalArgumentException("A Matter QR code starts with " + PREFIX);
        }
        String text = qrCode.substring(PREFIX.length());
        int star = text.indexOf('*');
        byte[] bytes = base38Decode(star < 0 ? text : text.substring(0, star));
        if (bytes.length < PACKED_BYTES) {
            throw new IllegalArgumentException("QR code too short");
        }
        int[] offset = {0};
        int version = (int) bits(bytes, offset, 3);
        int vendorId = (int) bits(bytes, offset, 16);
        int productId = (int) bits(bytes, offset, 16);
        int flow = (int) bits(bytes, offset, 2);
        int capabilityBits = (int) bits(bytes, offset, 8);
        int discriminator = (int) bits(bytes, offset, 12);
        long passcode = bits(bytes, offset, 27);
        if (version != 0 || bits(bytes, offset, 4) != 0) {
            throw new IllegalArgumentException("Unsupported QR code version or padding");
        }
        Set<DiscoveryCapability> capabilities = EnumSet.noneOf(DiscoveryCapability.class);
        for (DiscoveryCapability capability : DiscoveryCapability.values()) {
            if ((capabilityBits & (1 << capability.ordinal())) != 0) {
                capabilities.add(capability);
            }
        }
        Map<Integer, QrCodeExtraInfo> optional = new HashMap<>();
        if (bytes.length > PACKED_BYTES) {
            byte[] tlv = new byte[bytes.length - PACKED_BYTES];
            System.arraycopy(bytes, PACKED_BYTES, tlv, 0, tlv.length);
            readOptionalInfo(new TlvByteReader(tlv), optional);
        }
        return new ParsedPayload(version, vendorId, productId, flow, Collections.unmodifiableSet(capabilities),
                discriminator, false, passcode, optional);
    }

    /**
     * The 11-digit code, or the 21-digit one with vendor and product ids for the custom commissioning flow,
     * ending in its Verhoeff check digit (see {@link ManualCodeDecoder} for the digits' layout).
     */
    public String generateManualCode(ParsedPayload payload) {
        int shortDiscriminator = payload.hasShortDiscriminator() ? payload.getDiscriminator() : payload.getDiscriminator() >> 8;
        boolean vidPidPresent = payload.getCommissioningFlow() == ParsedPayload.FLOW_CUSTOM;
        long passcode = payload.getSetupPinCode();
        StringBuilder code = new StringBuilder()
                .append((vidPidPresent ? 4 : 0) | (shortDiscriminator >> 2))
                .append(String.format(Locale.ROOT, "%05d", ((shortDiscriminator & 0x3) << 14) | (passcode & 0x3FFF)))
                .append(String.format(Locale.ROOT, "%04d", passcode >> 14));
        if (vidPidPresent) {
            code.append(String.format(Locale.ROOT, "%05d%05d", payload.getVendorId(), payload.getProductId()));
        }
        return code.append(verhoeffCheckDigit(code.toString())).toString();
    }

    private static void readOptionalInfo(TlvByteReader reader, Map<Integer, QrCodeExtraInfo> optional) {
        if (reader.next().type != TlvByteReader.TYPE_STRUCTURE) {
            throw new IllegalArgumentException("The QR code's optional data is not a structure");
        }
        for (TlvByteReader.Element item = reader.next(); item.type != TlvByteReader.TYPE_END_OF_CONTAINER; item = reader.next()) {
            int tag = (int) item.tag;
            if (item.type == TlvByteReader.TYPE_UTF8) {
                optional.put(tag, new QrCodeExtraInfo(tag, OptionalQRCodeInfoType.TYPE_STRING, (String) item.value, 0));
            } else if (item.type == TlvByteReader.TYPE_SIGNED || item.type == TlvByteReader.TYPE_UNSIGNED) {
                long value = (Long) item.value;
                boolean signed = item.type == TlvByteReader.TYPE_SIGNED;
                boolean fits32 = signed ? value == (int) value : (value >>> 32) == 0;
                OptionalQRCodeInfoType type = signed ? (fits32 ? OptionalQRCodeInfoType.TYPE_INT32 : OptionalQRCodeInfoType.TYPE_INT64)
                        : (fits32 ? OptionalQRCodeInfoType.TYPE_UINT32 : OptionalQRCodeInfoType.TYPE_UINT64);
                optional.put(tag, new QrCodeExtraInfo(tag, type, null, value));
            } else {
                throw new IllegalArgumentException("Unsupported optional QR code item type " + item.type);
            }
        }
    }

    private static long bits(byte[] bytes, int[] offset, int count) {
        long value = 0;
        for (int bit = 0; bit < count; bit++) {
            int position = offset[0] + bit;
            if ((bytes[position / 8] >> (position % 8) & 1) != 0) {
                value |= 1L << bit;
            }
        }
        offset[0] += count;
        return value;
    }

    /** Base-38 text to bytes: five characters give three bytes, four give two, two give one. */
    static byte[] base38Decode(String text) {
        String alphabet = QrCodeText.ALPHABET;
        int rest = text.length() % 5;
        if (rest == 1 || rest == 3) {
            throw new IllegalArgumentException("Base-38 text of a wrong length");
        }
        byte[] bytes = new byte[text.length() / 5 * 3 + (rest == 4 ? 2 : rest == 2 ? 1 : 0)];
        int out = 0;
        for (int start = 0; start < text.length(); start += 5) {
            int chars = Math.min(5, text.length() - start);
            long value = 0;
            for (int i = chars - 1; i >= 0; i--) {
                int digit = alphabet.indexOf(text.charAt(start + i));
                if (digit < 0) {
                    throw new IllegalArgumentException("Not a Base-38 character: " + text.charAt(start + i));
                }
                value = value * 38 + digit;
            }
            int byteCount = chars == 5 ? 3 : chars == 4 ? 2 : 1;
            if (value >> (8 * byteCount) != 0) {
                throw new IllegalArgumentException("Base-38 chunk out of range");
            }
            for (int i = 0; i < byteCount; i++) {
                bytes[out++] = (byte) (value >> (8 * i));
            }
        }
        return bytes;
    }

    private static final int[][] VERHOEFF_D = {
            {0, 1, 2, 3, 4, 5, 6, 7, 8, 9}, {1, 2, 3, 4, 0, 6, 7, 8, 9, 5}, {2, 3, 4, 0, 1, 7, 8, 9, 5, 6},
            {3, 4, 0, 1, 2, 8, 9, 5, 6, 7}, {4, 0, 1, 2, 3, 9, 5, 6, 7, 8}, {5, 9, 8, 7, 6, 0, 4, 3, 2, 1},
            {6, 5, 9, 8, 7, 1, 0, 4, 3, 2}, {7, 6, 5, 9, 8, 2, 1, 0, 4, 3}, {8, 7, 6, 5, 9, 3, 2, 1, 0, 4},
            {9, 8, 7, 6, 5, 4, 3, 2, 1, 0}};
    private static final int[][] VERHOEFF_P = {
            {0, 1, 2, 3, 4, 5, 6, 7, 8, 9}, {1, 5, 7, 6, 2, 8, 3, 0, 9, 4}, {5, 8, 0, 3, 7, 9, 6, 1, 4, 2},
            {8, 9, 1, 6, 0, 4, 3, 5, 2, 7}, {9, 4, 5, 3, 1, 2, 6, 8, 7, 0}, {4, 2, 8, 6, 5, 7, 3, 9, 0, 1},
            {2, 7, 9, 3, 8, 0, 6, 4, 1, 5}, {7, 0, 4, 6, 9, 1, 3, 2, 5, 8}};
    private static final int[] VERHOEFF_INV = {0, 4, 3, 2, 1, 5, 6, 7, 8, 9};

    /** The Verhoeff check digit of a string of digits. */
    static char verhoeffCheckDigit(String digits) {
        int c = 0;
        for (int i = 0; i < digits.length(); i++) {
            int digit = digits.charAt(digits.length() - 1 - i) - '0';
            c = VERHOEFF_D[c][VERHOEFF_P[(i + 1) % 8][digit]];
        }
        return (char) ('0' + VERHOEFF_INV[c]);
    }
}
