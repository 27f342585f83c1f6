package com.zensavo.modiot.internal.aws

import com.amazonaws.auth.AWSAbstractCognitoIdentityProvider
import com.amazonaws.services.cognitoidentity.AmazonCognitoIdentityClient

/**
 * Passes the account id and the anonymous Cognito client through to the AWS base identity provider
 * unchanged.
 */
internal class SebCognitoIdentityProvider(accountId: String, identityIdentityClient: AmazonCognitoIdentityClient) : AWSAbstractCognitoIdentityProvider(accountId, identityIdentityClient)
