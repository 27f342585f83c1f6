// Stand-in for com.calverex.smart.android.common.utils.HexUtil, a class of the cloud IoT SDK (not published): only the members the project's files call,
// written from those calls.
package com.calverex.smart.android.common.utils;

/** Hex text of bytes, two upper-case digits a byte. */
public class HexUtil {
    public static String bytesToHexString(byte[] bytes) {
        StringBuilder text = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) text.append(String.format("%02X", b & 0xFF));
        return text.toString();
    }
    /** Bytes of hex text, two digits a byte; null for null or odd-length text. */
    public static byte[] hexStringToBytes(String hex) {
        if (hex == null || hex.length() % 2 != 0) return null;
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        return bytes;
    }
}
