// Stand-in for com.calverex.sdk.bluetooth.KeyDeriver of the cloud IoT SDK (not published): turns a mesh app key
// as the cloud gives it (a hex string) into the 16 key bytes AES uses.
package com.calverex.sdk.bluetooth;

public class KeyDeriver {
    public static byte[] deriveKey(String key) {
        byte[] out = new byte[16];
        for (int i = 0; i < 16 && 2 * i + 1 < key.length(); i++) {
            out[i] = (byte) Integer.parseInt(key.substring(2 * i, 2 * i + 2), 16);
        }
        return out;
    }
}
