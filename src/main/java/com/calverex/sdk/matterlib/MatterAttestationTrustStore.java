/*
 * Supplies Matter Product Attestation Authority (PAA) certificates to the device controller as DER
 * bytes, looked up by subject key identifier (SKID). getProductAttestationAuthorityCert first
 * scans the Base64 certificates in bundledPaaCerts, asking the controller for each one's SKID.
 * Only on a miss does it query the cloud through MatterBusiness.getPaaCert.
 * getProductAttestationAuthorityCertWithPAIORDAC skips the bundle and sends hex-encoded
 * attestation material to MatterBusiness.checkPkiAttestation. Both cloud paths read a "paa" JSON
 * field, strip PEM markers and whitespace, and Base64-decode it. Any exception or empty value
 * yields null, meaning no certificate.
 */
package com.calverex.sdk.matterlib;

import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;

import chip.devicecontroller.AttestationTrustStoreDelegate;
import chip.devicecontroller.ChipDeviceController;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.network.business.BusinessResult;

import java.util.Arrays;

public class MatterAttestationTrustStore implements AttestationTrustStoreDelegate {
    public static final String LOG_TAG = "ThingMatterAttestationTrustStoreDelegate";
    /**
     * PEM markers removed from cloud responses; bundled certificates are stored without them, as
     * bare Base64.
     */
    public static final String PEM_CERT_BEGIN = "-----BEGIN CERTIFICATE-----";
    public static final String PEM_CERT_END = "-----END CERTIFICATE-----";

    /**
     * Base64 body of a DER certificate whose embedded \n breaks are skipped by Base64.DEFAULT
     * decoding. A constant takes part in the local lookup only when the constructor puts it in
     * bundledPaaCerts.
     */
    public static final String PAA_CERT_1 = "MIIBkTCCATegAwIBAgIHC4+6qN2G7jAKBggqhkjOPQQDAjAaMRgwFgYDVQQDDA9N\n" +
            "YXR0ZXIgVGVzdCBQQUEwIBcNMjEwNjI4MTQyMzQzWhgPOTk5OTEyMzEyMzU5NTla\n" +
            "MBoxGDAWBgNVBAMMD01hdHRlciBUZXN0IFBBQTBZMBMGByqGSM49AgEGCCqGSM49\n" +
            "AwEHA0IABBDvAqgah7aBIfuo0xl4+AejF+UKqKgoRGgokUuTPejt1KXDnJ/3Gkzj\n" +
            "ZH/X9iZTt9JJX8ukwPR/h2iAA54HIEqjZjBkMBIGA1UdEwEB/wQIMAYBAf8CAQEw\n" +
            "DgYDVR0PAQH/BAQDAgEGMB0GA1UdDgQWBBR4XOcFuGuPTm/Hk6pgy0PqaWiC1TAf\n" +
            "BgNVHSMEGDAWgBR4XOcFuGuPTm/Hk6pgy0PqaWiC1TAKBggqhkjOPQQDAgNIADBF\n" +
            "AiEAue/bPqBqUuwL8B5h2u0sLRVt22zwFBAdq3mPrAX6R+UCIGAGHT411g2dSw1E\n" +
            "ja12EvfoXFguP8MS3Bh5TdNzcV5d";
    public static final String PAA_CERT_2 = "MIIBqTCCAU+gAwIBAgIRAjag4Z9E4rs66DU81lWM2BowCgYIKoZIzj0EAwIwITEfMB0GA1UEAwwW\n" +
            "VHV5YSBHbG9iYWwgTWF0dGVyIFBBQTAgFw0yMzA1MTEwMzM3NTJaGA85OTk5MTIzMTIzNTk1OVow\n" +
            "ITEfMB0GA1UEAwwWVHV5YSBHbG9iYWwgTWF0dGVyIFBBQTBZMBMGByqGSM49AgEGCCqGSM49AwEH\n" +
            "A0IABH4CeKD2gYwer2ruMLHlaHHQrAOojboW2PVJgF1yNaoWJX7kJpMvL3l2g95Ia687IpmYCbto\n" +
            "H6Q4hZwwaSICO/GjZjBkMBIGA1UdEwEB/wQIMAYBAf8CAQEwHwYDVR0jBBgwFoAUhLmLZqwa/Za2\n" +
            "RQ8j07uWTU6KnGYwHQYDVR0OBBYEFIS5i2asGv2WtkUPI9O7lk1OipxmMA4GA1UdDwEB/wQEAwIB\n" +
            "BjAKBggqhkjOPQQDAgNIADBFAiEA/b0F0/4AiOXOexodWOFMjHDTc3WuIyZPa6pbKDgROdsCIGBP\n" +
            "a6+9WufbJfEDqMG6APR6y4UL6EJ38aQ0nzfvGL7X";
    public static final String PAA_CERT_3 =
            "MIIBvDCCAWKgAwIBAgIGAYRXDp5eMAoGCCqGSM49BAMCMDAxGDAWBgNVBAMMD1R1\n" +
                    "eWEgTWF0dGVyIFBBQTEUMBIGCisGAQQBgqJ8AgEMBDEyNUQwIBcNMjIxMTA4MTE0\n" +
                    "NDQ2WhgPOTk5OTEyMzEyMzU5NTlaMDAxGDAWBgNVBAMMD1R1eWEgTWF0dGVyIFBB\n" +
                    "QTEUMBIGCisGAQQBgqJ8AgEMBDEyNUQwWTATBgcqhkjOPQIBBggqhkjOPQMBBwNC\n" +
                    "AAQEUjCg9l3KEG1clKDMUifywrM0K9Gov0bHuoyvLM814ROF+0n5pZCxFLBi6B9k\n" +
                    "DcZVia3LIHu7cN3VdvZbw+SSo2YwZDASBgNVHRMBAf8ECDAGAQH/AgEBMB8GA1Ud\n" +
                    "IwQYMBaAFDVXUqOnIFgzdx76vqUyZwywsx0JMB0GA1UdDgQWBBQ1V1KjpyBYM3ce\n" +
                    "+r6lMmcMsLMdCTAOBgNVHQ8BAf8EBAMCAQYwCgYIKoZIzj0EAwIDSAAwRQIgBM5O\n" +
                    "Zkgp6kiwdTX8ubii0/zzeh6/ZlVS8Cr4CW7lzSgCIQDzcQyiTX7t5+K7MZ+26Vgu\n" +
                    "cXq+8bBdhTUbaM1CpHa2zw==";


    public static final String PAA_CERT_4 =
            "MIIBvTCCAWSgAwIBAgIITqjoMYLUHBwwCgYIKoZIzj0EAwIwMDEYMBYGA1UEAwwP\n" +
                    "TWF0dGVyIFRlc3QgUEFBMRQwEgYKKwYBBAGConwCAQwERkZGMTAgFw0yMTA2Mjgx\n" +
                    "NDIzNDNaGA85OTk5MTIzMTIzNTk1OVowMDEYMBYGA1UEAwwPTWF0dGVyIFRlc3Qg\n" +
                    "UEFBMRQwEgYKKwYBBAGConwCAQwERkZGMTBZMBMGByqGSM49AgEGCCqGSM49AwEH\n" +
                    "A0IABLbLY3KIfyko9brIGqnZOuJDHK2p154kL2UXfvnO2TKijs0Duq9qj8oYShpQ\n" +
                    "NUKWDUU/MD8fGUIddR6Pjxqam3WjZjBkMBIGA1UdEwEB/wQIMAYBAf8CAQEwDgYD\n" +
                    "VR0PAQH/BAQDAgEGMB0GA1UdDgQWBBRq/SJ3H1Ef7L8WQZdnENzcMaFxfjAfBgNV\n" +
                    "HSMEGDAWgBRq/SJ3H1Ef7L8WQZdnENzcMaFxfjAKBggqhkjOPQQDAgNHADBEAiBQ\n" +
                    "qoAC9NkyqaAFOPZTaK0P/8jvu8m+t9pWmDXPmqdRDgIgI7rI/g8j51RFtlM5CBpH\n" +
                    "mUkpxyqvChVI1A0DTVFLJd4=";

    public final ChipDeviceController controller;
    /**
     * Searched in array order and decoded again on every lookup; the first certificate whose SKID
     * matches wins.
     */
    public final String[] bundledPaaCerts;
    public final MatterBusiness business;

    /**
     * Removes the prefix from the start and the suffix from the end independently, each only when
     * present. It does not trim, so callers trim first. Example: "-----BEGIN
     * CERTIFICATE-----\nAB\n-----END CERTIFICATE-----" gives start 27 and end = length - 25,
     * leaving "\nAB\n". Null or empty input comes back unchanged, and a null prefix or suffix is
     * skipped.
     */
    public static String stripPrefixSuffix(String input, String prefix, String suffix) {
        if (input == null || input.isEmpty()) return input;

        int start = 0;
        int end = input.length();

        if (prefix != null && input.startsWith(prefix)) {
            start = prefix.length();
        }

        if (suffix != null && input.endsWith(suffix)) {
            end -= suffix.length();
        }

        // Guards overlapping markers. Input "abc" with prefix "ab" and suffix "bc" gives start 2
        // and end 1, where substring would throw, so "" is returned.
        if (start >= end) return "";

        return input.substring(start, end);
    }

    /**
     * Drops a leading "00" only from a 34-character hex string (17 bytes, the first one zero),
     * leaving 32 characters; other lengths pass through. input must be non-null, which holds for
     * the bytesToHex result passed in.
     */
    public final String stripSkidPrefix(String input) {
        if (input.length() == 34 && input.startsWith("00")) {
            return input.substring(2);
        }
        return input;

    }

    public MatterAttestationTrustStore(@NonNull ChipDeviceController controller) {
        this.controller = controller;
        // The order here sets the search order: PAA_CERT_3 is compared before PAA_CERT_2.
        bundledPaaCerts = new String[]{PAA_CERT_3, PAA_CERT_2};
        business = new MatterBusiness();
    }

    /**
     * @param subjectKeyIdentifier Product Attestation Authority cert subject identifier
     * @return DER encoded Product Attestation Authority cert if available, else null
     */
    @Override
    public byte[] getProductAttestationAuthorityCert(byte[] subjectKeyIdentifier) {
        // Each bundled certificate is Base64-decoded and its SKID extracted by the controller,
        // then compared byte by byte with the requested one. A match returns the decoded DER with
        // no network call.
        for (String bundledPaaCert : bundledPaaCerts) {
            byte[] paaCert = Base64.decode(bundledPaaCert, Base64.DEFAULT);
            byte[] currentSkid = controller.extractSkidFromPaaCert(paaCert);
            if (Arrays.equals(subjectKeyIdentifier, currentSkid)) {
                L.i(LOG_TAG, "getProductAttestationAuthorityCert: found matching PAA cert");
                return paaCert;
            }
        }
        // The raw SKID is Base64-encoded for the cloud request, and the same string appears in the
        // final miss log.
        String encodedSkid = new String(com.calverex.smart.android.common.utils.Base64.encodeBase64(subjectKeyIdentifier));
        try {
            // getBizResult gives the response body, parsed below as a JSON object whose "paa"
            // field holds the certificate.
            String paaCertResponse = business.getPaaCert(encodedSkid, null).getBizResult();
            if (!TextUtils.isEmpty(paaCertResponse)) {
                JSONObject dataJson = JSON.parseObject(paaCertResponse);
                String paa = dataJson.getString("paa");
                if (!TextUtils.isEmpty(paa)) {
                    // Trimming must come before stripPrefixSuffix, because surrounding whitespace
                    // would stop startsWith and endsWith from matching the markers. Inner line
                    // breaks are removed next, so the Base64 is one run.
                    paa = paa.trim();
                    paa = stripPrefixSuffix(paa, PEM_CERT_BEGIN, PEM_CERT_END);
                    paa = paa.replaceAll("\n", "")
                            .replaceAll("\r", "")
                            .replaceAll(" ", "");
                    if (!TextUtils.isEmpty(paa)) {
                        // Base64.decode throws IllegalArgumentException on characters outside its
                        // alphabet, such as leftover marker dashes; the catch below then leads to
                        // null.
                        byte[] decoded = Base64.decode(paa, Base64.DEFAULT);
                        if (decoded != null && decoded.length > 0) {
                            L.i(LOG_TAG, "getProductAttestationAuthorityCert: found matching PAA cert from cloud");
                            return decoded;
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Network, JSON and decoding failures are all swallowed here, so the caller sees the
            // same null as a plain miss.
            e.printStackTrace();
            L.e(LOG_TAG, "getProductAttestationAuthorityCert sync from cloud exception");
        }
        L.i(LOG_TAG, "getProductAttestationAuthorityCert: not matching PAA cert , subjectKeyId: " + encodedSkid);
        return null;
    }

    /**
     * Asks the cloud for the Product Attestation Authority cert that matches the given attestation data.
     *
     * @param paiCert              DER encoded Product Attestation Intermediate cert
     * @param dacCert              DER encoded Device Attestation cert
     * @param certDeclaration      Certification declaration,  DER encoded PKCS.7
     * @param attestationNonce     Attestation Nonce
     * @param attestationSignature Signature of the attestation result
     * @param subjectKeyIdBytes    Subject key identifier, sent as hex without a leading "00"
     * @return DER encoded Product Attestation Authority cert if available, else null
     */
    @Override
    public byte[] getProductAttestationAuthorityCertWithPAIORDAC(
            byte[] paiCert,
            byte[] dacCert,
            byte[] certDeclaration,
            byte[] attestationNonce,
            byte[] attestationSignature,
            byte[] subjectKeyIdBytes
    ) {
        L.i(LOG_TAG, "getProductAttestationAuthorityCertWithPAIORDAC() called with: ");
        try {
            // Each input becomes lowercase hex, two digits per byte; a null or empty array becomes
            // "" rather than failing.
            String paiCertHex = MatterCommonUtil.bytesToHex(paiCert);
            String dacCertHex = MatterCommonUtil.bytesToHex(dacCert);
            String certDeclarationHex = MatterCommonUtil.bytesToHex(certDeclaration);
            String attestationNonceHex = MatterCommonUtil.bytesToHex(attestationNonce);
            String attestationSignatureHex = MatterCommonUtil.bytesToHex(attestationSignature);
            String subjectKeyIdHex = MatterCommonUtil.bytesToHex(subjectKeyIdBytes);
            // Only the SKID gets the leading-"00" removal; the certificates, nonce and signature
            // are sent unchanged.
            subjectKeyIdHex = stripSkidPrefix(subjectKeyIdHex);
            BusinessResult<String> businessResult = business.checkPkiAttestation(
                    paiCertHex,
                    dacCertHex,
                    certDeclarationHex,
                    attestationNonceHex,
                    attestationSignatureHex,
                    subjectKeyIdHex);
            String paaCertResponse = businessResult.getBizResult();
            // A failed business response is only logged. Processing continues with whatever
            // getBizResult returned, so a non-empty body is used even when success is false.
            if (businessResult.getBizResponse() != null) {
                boolean param1 = businessResult.getBizResponse().success;
                String param2 = businessResult.getBizResponse().errorCode;
                if (!param1) {
                    L.e(LOG_TAG, "getProductAttestationAuthorityCertWithPAIORDAC: success: " + param1 + ", errorCode:  " + param2);
                }
            }
            if (!TextUtils.isEmpty(paaCertResponse)) {
                // Same parsing as the cloud path of getProductAttestationAuthorityCert, so a
                // change to the response format has to be made in both methods.
                JSONObject dataJson = JSON.parseObject(paaCertResponse);
                String paa = dataJson.getString("paa");
                if (!TextUtils.isEmpty(paa)) {
                    paa = paa.trim();
                    paa = stripPrefixSuffix(paa, PEM_CERT_BEGIN, PEM_CERT_END);
                    paa = paa.replaceAll("\n", "")
                            .replaceAll("\r", "")
                            .replaceAll(" ", "");
                    if (!TextUtils.isEmpty(paa)) {
                        byte[] decoded = Base64.decode(paa, Base64.DEFAULT);
                        if (decoded != null && decoded.length > 0) {
                            L.i(LOG_TAG, "getProductAttestationAuthorityCertWithPAIORDAC: found matching PAA cert from cloud");
                            return decoded;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            L.e(LOG_TAG, "getProductAttestationAuthorityCertWithPAIORDAC  sync from cloud exception");
        }
        // Unlike getProductAttestationAuthorityCert, a miss here writes no log line before
        // returning null.
        return null;
    }

}
