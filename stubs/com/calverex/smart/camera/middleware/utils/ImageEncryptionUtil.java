// Stand-in for the camera SDK's image decryption (com.calverex.smart.camera.middleware.utils.ImageEncryptionUtil,
// not published), written from its caller: a local encrypted image file decrypted with the key's bytes (AES/ECB,
// PKCS#5 padding, through javax.crypto, as the SDK's other local-key payloads) and decoded; null when it can't be.
package com.calverex.smart.camera.middleware.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.nio.file.Files;
import java.nio.file.Paths;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class ImageEncryptionUtil {
    private ImageEncryptionUtil() {}

    public static Bitmap decryptImage(String path, String key) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(), "AES"));
            byte[] plain = cipher.doFinal(Files.readAllBytes(Paths.get(path)));
            return BitmapFactory.decodeByteArray(plain, 0, plain.length);
        } catch (Exception e) {
            return null;
        }
    }
}
