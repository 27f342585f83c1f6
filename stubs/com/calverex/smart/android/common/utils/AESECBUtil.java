// Stand-in for com.calverex.smart.android.common.utils.AESECBUtil of the cloud IoT SDK (not published): AES in
// ECB mode without padding, through javax.crypto.
package com.calverex.smart.android.common.utils;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AESECBUtil {
    public static byte[] encrypt(byte[] input, byte[] key) throws Exception {
        byte[] block = new byte[(input.length + 15) / 16 * 16];
        System.arraycopy(input, 0, block, 0, input.length);
        Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
        return cipher.doFinal(block);
    }
}
