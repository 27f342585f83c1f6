/*
 * Turns a Matter setup string into a SetupPayload. parseSetupCode trims the input and checks its
 * format. Strings starting with "MT:" go to parseMatterQrCode, and 11- or 21-digit strings go to
 * parseManualCode. Both decode into a ParsedPayload, regenerate the manual code with PayloadCodec,
 * and call buildSetupPayload, which copies the fields and converts discovery capabilities and
 * optional QR info into SDK types. A successful parse is logged with the PIN masked and the input
 * string is stored in RecordPairLog.INSTANCE. A failure gives null.
 */
package com.calverex.sdk.matterlib;

import android.text.TextUtils;

import com.calverex.sdk.matter.activator.SetupPayload;
import com.calverex.sdk.matter.util.CertifiedUtil;
import com.calverex.sdk.matter.util.RecordPairLog;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.sdk.bean.MatterQrCodeInfo;
import com.calverex.smart.sdk.enums.DiscoveryCapability;
import com.calverex.smart.sdk.enums.OptionalQRCodeInfoTypeEnum;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Parses Matter QR codes and manual pairing codes into a {@link SetupPayload}.
 */
public class SetupPayloadParser {
    public static final String TAG = "matter_SetupPayload";
    /**
     * A manual pairing code is either 11 or 21 decimal digits long. Any other length is rejected
     * before decoding.
     */
    public static final int MANUAL_CODE_SHORT_LENGTH = 11;
    public static final int MANUAL_CODE_LONG_LENGTH = 21;

    public static SetupPayload parseSetupCode(String setupCodeString) {
        SetupPayload setupPayload = null;
        try {
            if (TextUtils.isEmpty(setupCodeString)) {
                L.w(TAG, "Setup code string is empty.");

                return null;
            }

            // Trimming comes before the prefix, regex and length checks, so surrounding spaces do
            // not cause a rejection.
            setupCodeString = setupCodeString.trim();

            if (setupCodeString.startsWith("MT:")) {
                String s = "Parsing QRCode: " + setupCodeString;
                CertifiedUtil.logInfo("thing-matter", s);

                // After "MT:" at least 19 characters from uppercase letters, digits, '.' and '-'
                // are required. For example, "MT:abc…" in lowercase fails.
                if (!setupCodeString.matches("MT:[A-Z0-9.-]{19,}")) {
                    L.w(TAG, "Invalid Matter setup code");

                    return null;
                }

                L.i(TAG, "Parsing Matter QR code");

                setupPayload = parseMatterQrCode(setupCodeString);
            } else {
                L.i(TAG, "Parsing manual paring code");

                String s = "Parsing decimalRepresentation: " + setupCodeString;
                CertifiedUtil.logInfo("thing-matter", s);
                int len = setupCodeString.length();
                // && binds tighter than ||, so the input is rejected if it contains a non-digit or
                // if its length is neither 11 nor 21. For example, 12 digits fail.
                if (!TextUtils.isDigitsOnly(setupCodeString) || len != MANUAL_CODE_SHORT_LENGTH
                        && len != MANUAL_CODE_LONG_LENGTH) {
                    L.w(TAG, "Invalid Matter setup code");

                    return null;
                }

                setupPayload = parseManualCode(setupCodeString);
            }

            L.i(TAG, "parseSetupCode ---: " + setupPayload);

            if (setupPayload != null) {
                CertifiedUtil.logInfo("thing-matter", "CommissioningFlow: " + setupPayload.commissioningFlow);
                CertifiedUtil.logInfo("thing-matter", "VendorID: " + setupPayload.vendorId);
                CertifiedUtil.logInfo("thing-matter", "Version: " + setupPayload.version);
                CertifiedUtil.logInfo("thing-matter", "ProductID: " + setupPayload.productId);
                // buildSetupPayload always sets a discriminator, so value can be read here without
                // a null check.
                CertifiedUtil.logInfo("thing-matter", "Discriminator: " + setupPayload.discriminator.value);
                // The PIN is never written to the log; only a mask is printed.
                CertifiedUtil.logInfo("thing-matter", "SetUpPINCode: ***");
                CertifiedUtil.logInfo("thing-matter", "discoveryCapabilities: " + setupPayload.discoveryCapabilities);
            }

            // This is reached even when a parse helper caught an error and returned null. The
            // early returns above skip it.
            RecordPairLog.INSTANCE.payloadString = setupCodeString;

            return setupPayload;
        } catch (Throwable e) {
            L.w(TAG, "parseSetupCode Throwable: " + e);

            // Returns whatever was assigned before the throw. This can be a built payload if only
            // the later logging failed.
            return setupPayload;
        }
    }

    public static SetupPayload parseMatterQrCode(String setupCodeString) {
        SetupPayload setupPayload = null;

        try {
            ParsedPayload payload = new PayloadCodec().parseQrCode(setupCodeString);

            // The manual code is regenerated from the QR payload, so both paths fill manualCode.
            setupPayload = buildSetupPayload(new PayloadCodec().generateManualCode(payload), payload);

            // The QR path carries the full discriminator. The manual path marks it short because a
            // Matter manual code holds only its upper bits.
            setupPayload.discriminator.shortDiscriminator = false;
        } catch (Exception e) {
            L.w(TAG, "The content of the QR code does not conform to the matter specification", e);
        }

        return setupPayload;
    }

    public static SetupPayload parseManualCode(String setupCodeString) {
        SetupPayload setupPayload = null;

        try {
            ManualCodeDecoder decoder = new ManualCodeDecoder(setupCodeString);

            ParsedPayload payload = decoder.decode();

            String manualCode = new PayloadCodec().generateManualCode(payload);

            // The input is logged next to the regenerated code, so the two can be compared.
            L.e(TAG, "parseManualCode:" + "manualCodeStr:   " + setupCodeString + ", manualCode : " + manualCode);

            setupPayload = buildSetupPayload(manualCode, payload);

            setupPayload.discriminator.shortDiscriminator = true;
        } catch (Exception e) {
            L.w(TAG, "The content of the QR code does not conform to the matter specification", e);
        }

        return setupPayload;
    }

    public static SetupPayload buildSetupPayload(String manualCode , ParsedPayload payload) {
        if (payload == null) {
            return null;
        }

        Map<Integer, MatterQrCodeInfo> optionalQRCodeInfoExtens = toQrCodeInfoMap(payload.getOptionalQrCodeInfos());

        // These are the onboarding library's capability values. Each one is mapped to the SDK enum
        // below.
        java.util.Set<matter.onboardingpayload.DiscoveryCapability> mat = payload.getDiscoveryCapabilities();

        CopyOnWriteArraySet<com.calverex.smart.sdk.enums.DiscoveryCapability> discoveryCapabilities = new CopyOnWriteArraySet<>();

        // Capabilities are mapped by ordinal, so both enums must declare their values in the same
        // order. A CopyOnWriteArraySet drops duplicates.
        for (matter.onboardingpayload.DiscoveryCapability m : mat) {
            discoveryCapabilities.add(DiscoveryCapability.to(m.ordinal()));
        }

        SetupPayload setupPayload = new SetupPayload();
        setupPayload.commissioningFlow = payload.getCommissioningFlow();
        setupPayload.version = payload.getVersion();
        setupPayload.vendorId = payload.getVendorId();
        setupPayload.productId = payload.getProductId();
        setupPayload.setupPinCode = payload.getSetupPinCode();
        setupPayload.manualCode = manualCode;
        setupPayload.discoveryCapabilities = discoveryCapabilities;
        setupPayload.optionalQrCodeInfoMap = optionalQRCodeInfoExtens;

        SetupPayload.Discriminator discriminator = new SetupPayload.Discriminator();
        discriminator.value = payload.getDiscriminator();

        setupPayload.discriminator = discriminator;

        return setupPayload;
    }

    /**
     * Entries with null values are skipped. The type enum is mapped by ordinal, so the two type
     * enums must keep matching order. Keys are copied unchanged.
     */
    public static Map<Integer, MatterQrCodeInfo> toQrCodeInfoMap(Map<Integer, QrCodeExtraInfo> data) {
        HashMap<Integer, MatterQrCodeInfo> map = new HashMap<>();

        for (Integer key : data.keySet()) {
            QrCodeExtraInfo info = data.get(key);

            if (info != null) {
                MatterQrCodeInfo item = new MatterQrCodeInfo();
                item.setData(info.getData());
                item.setTag(info.getTag());
                item.setIntDataValue(info.getIntDataValue());
                item.setType(OptionalQRCodeInfoTypeEnum.to(info.getType().ordinal()));
                map.put(key, item);
            }
        }

        return map;
    }
}
