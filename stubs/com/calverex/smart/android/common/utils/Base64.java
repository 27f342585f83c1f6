// Stand-in for com.calverex.smart.android.common.utils.Base64 of the cloud IoT SDK (not published): Base64 of bytes (commons-codec's form), handed on to java.util.Base64.
package com.calverex.smart.android.common.utils;

public class Base64 {
    public static byte[] decodeBase64(byte[] data) {
        return java.util.Base64.getMimeDecoder().decode(data);
    }

    public static byte[] encodeBase64(byte[] data) {
        return java.util.Base64.getEncoder().encode(data);
    }
}
