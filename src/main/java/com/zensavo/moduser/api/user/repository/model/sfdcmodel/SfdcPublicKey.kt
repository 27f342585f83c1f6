package com.zensavo.moduser.api.user.repository.model.sfdcmodel

import com.google.gson.annotations.SerializedName

/**
 * One RSA key of the SFDC key set (JWK): key id, modulus and exponent, base 64 url encoded.
 */
data class SfdcPublicKey(
    @SerializedName("kid") val keyId: String? = null,
    @SerializedName("n") val modulus: String? = null,
    @SerializedName("e") val exponent: String? = null
)
