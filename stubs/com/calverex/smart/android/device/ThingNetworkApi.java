// Stand-in for com.calverex.smart.android.device.ThingNetworkApi of the cloud IoT SDK (not published): a LAN frame's
// payload decrypted with the device's local key (AES/ECB, PKCS#5 padding, through javax.crypto); null when it can't be.
package com.calverex.smart.android.device;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class ThingNetworkApi {
    public static byte[] parseAesData(byte[] data, String localKey) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(localKey.getBytes(StandardCharsets.UTF_8), "AES"));
            return cipher.doFinal(data);
        } catch (Exception e) {
            return null;
        }
    }
}
