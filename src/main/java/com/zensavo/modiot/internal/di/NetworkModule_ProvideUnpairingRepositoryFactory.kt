/*
 * Provides UnpairingRepository by having the Retrofit from retrofitProvider create a proxy for the
 * interface. unpairAppliance is then sent with that Retrofit's client and base URL host, and the
 * Gson converter serializes the UnpairingRequest body. Each get builds a new proxy, and
 * checkNotNullFromProvides rejects a null result.
 */
package com.zensavo.modiot.internal.di

import com.zensavo.modiot.internal.aws.UnpairingRepository

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.Provider
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import retrofit2.Retrofit

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
internal class NetworkModule_ProvideUnpairingRepositoryFactory internal constructor(
  private val module: NetworkModule, 
  private val retrofitProvider: Provider<Retrofit>
) : Factory<UnpairingRepository> {
  
  override fun get(): UnpairingRepository  {
    val retrofit = retrofitProvider.get()
    val repository = retrofit.create(UnpairingRepository::class.java)
    Preconditions.checkNotNullFromProvides(repository)
    return repository
  }
}
