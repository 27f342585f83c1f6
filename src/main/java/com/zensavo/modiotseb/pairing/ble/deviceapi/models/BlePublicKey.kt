package com.zensavo.modiotseb.pairing.ble.deviceapi.models

import com.google.gson.annotations.SerializedName
import java.security.KeyFactory
import java.security.spec.X509EncodedKeySpec
import java.util.Base64
import javax.crypto.Cipher

/**
 * Wraps the device's "public_key" JSON value as an unparsed string.
 */
data class BlePublicKey(
    @SerializedName("public_key")
    val publicKey: String
) {

    /**
     * Encrypts the text with this RSA key, which the device sends base64 encoded (X.509), and
     * gives the result base64 encoded; a key that is not base64 throws IllegalArgumentException.
     */
    fun getEncryptedString(text: String): String {
        val key = KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(Base64.getDecoder().decode(publicKey.trim())))
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding").apply { init(Cipher.ENCRYPT_MODE, key) }
        return Base64.getEncoder().encodeToString(cipher.doFinal(text.toByteArray(Charsets.UTF_8)))
    }
}
