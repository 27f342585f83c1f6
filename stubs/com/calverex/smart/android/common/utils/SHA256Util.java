// Stand-in for com.calverex.smart.android.common.utils.SHA256Util of the cloud IoT SDK (not published): the SHA-256 of text, as hex.
package com.calverex.smart.android.common.utils;

public class SHA256Util {
    public static String sha256(String text) {
        try {
            byte[] digest = java.security.MessageDigest.getInstance("SHA-256").digest(text.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) hex.append(String.format("%02x", b & 0xFF));
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
