/*
 * Helpers for JWT checks: one turns a base64url-encoded modulus and exponent into an RSA public
 * key, and the other cuts a token into its dot-separated parts.
 */
package com.zensavo.moduser.api.user.jwt

import android.util.Base64
import com.zensavo.moduser.api.user.repository.model.sfdcmodel.SfdcPublicKey
import java.math.BigInteger
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.spec.InvalidKeySpecException
import java.security.spec.RSAPublicKeySpec
import timber.log.Timber

class JwtTokenValidator {
    companion object {
        @JvmStatic
        fun toRsaPublicKey(sfdcPublicKey: SfdcPublicKey): PublicKey? {
            try {
                val keyFactory = KeyFactory.getInstance("RSA")
                // Both byte arrays are read as unsigned (signum 1), so a leading byte of 0x80 or
                // more still gives a positive number.
                return keyFactory.generatePublic(
                    RSAPublicKeySpec(
                        BigInteger(1, Base64.decode(sfdcPublicKey.modulus, 8)),
                        BigInteger(1, Base64.decode(sfdcPublicKey.exponent, 8))
                    )
                )
            } catch (e: NoSuchAlgorithmException) {
                Timber.e(e)
            } catch (e: InvalidKeySpecException) {
                Timber.e(e)
            }
            // Reached only after one of the two caught exceptions has been logged.
            return null
        }

        @JvmStatic
        fun splitTokenParts(jwtToken: String): Array<String> {
            // Trailing empty parts are dropped, so "a.b." gives two parts, not three.
            return jwtToken.split("\\.".toRegex())
                .dropLastWhile { it.isEmpty() }
                .toTypedArray()
        }
    }
}
