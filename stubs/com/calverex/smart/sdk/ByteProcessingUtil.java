// Stand-in for the cloud IoT SDK's com.calverex.smart.sdk.ByteProcessingUtil (not published): text to bytes and byte joining.
package com.calverex.smart.sdk;

import java.nio.charset.StandardCharsets;

public class ByteProcessingUtil {
    public static byte[] stringToByte(String text) { return text.getBytes(StandardCharsets.UTF_8); }

    public static byte[] mergeBytes(byte[] first, byte[] second) {
        byte[] out = new byte[first.length + second.length];
        System.arraycopy(first, 0, out, 0, first.length);
        System.arraycopy(second, 0, out, first.length, second.length);
        return out;
    }
}
