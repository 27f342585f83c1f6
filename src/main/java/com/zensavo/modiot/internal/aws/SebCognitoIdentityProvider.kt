package com.zensavo.modiot.internal.aws

import com.amazonaws.auth.AWSAbstractCognitoIdentityProvider
import com.amazonaws.services.cognitoidentity.AmazonCognitoIdentityClient

/**
 * Passes the identity pool id and the anonymous Cognito client through to the AWS base identity
 * provider unchanged; no account id is given.
 */
internal class SebCognitoIdentityProvider(identityPoolId: String, identityIdentityClient: AmazonCognitoIdentityClient) : AWSAbstractCognitoIdentityProvider(null, identityPoolId, identityIdentityClient) {

    override fun getProviderName(): String = "Cognito"

    /**
     * Drops the cached identity id and token.
     */
    fun clearCache() {
        identityId = null
        token = null
    }
}
