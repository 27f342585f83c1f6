// Stand-in for com.calverex.smart.camera.utils.chaos.IntToButeArray, a class of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.camera.utils.chaos;

public class IntToButeArray {
    /** The four bytes of the value, high byte first. */
    public static byte[] intToByteArray(int value) {
        return new byte[] {(byte) (value >>> 24), (byte) (value >>> 16), (byte) (value >>> 8), (byte) value};
    }
}
