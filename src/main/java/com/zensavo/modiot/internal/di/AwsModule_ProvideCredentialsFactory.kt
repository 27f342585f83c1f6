/*
 * Supplies the CognitoCredentialsProvider held by the AwsWrapper that awsWrapperProvider returns,
 * instead of creating one. Users therefore get the object on which refreshCredentials sets logins
 * and fetches credentials. Reading the property creates it lazily on first use, and
 * checkNotNullFromProvides rejects a null result.
 */
package com.zensavo.modiot.internal.di

import com.amazonaws.auth.CognitoCredentialsProvider
import com.zensavo.modiot.internal.aws.AwsWrapper

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.Provider
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
class AwsModule_ProvideCredentialsFactory internal constructor(
    private val module: AwsModule,
    private val awsWrapperProvider: Provider<AwsWrapper>
) : Factory<CognitoCredentialsProvider> {
  
  override fun get(): CognitoCredentialsProvider  {
    val wrapper = awsWrapperProvider.get()
    val provider = wrapper.credentialsProvider
    Preconditions.checkNotNullFromProvides(provider)
    return provider
  }
}
