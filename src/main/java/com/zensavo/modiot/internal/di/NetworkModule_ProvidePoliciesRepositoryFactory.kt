/*
 * Provides PoliciesRepository by having the Retrofit from retrofitProvider create a proxy
 * implementing the interface. updatePolicies then runs through that Retrofit's client, base URL
 * and Gson converter. Each get call asks the provider again and builds a new proxy, and
 * checkNotNullFromProvides rejects a null result.
 */
package com.zensavo.modiot.internal.di

import com.zensavo.modiot.internal.aws.PoliciesRepository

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
internal class NetworkModule_ProvidePoliciesRepositoryFactory internal constructor(
  private val module: NetworkModule, 
  private val retrofitProvider: Provider<Retrofit>
) : Factory<PoliciesRepository> {
  
  override fun get(): PoliciesRepository  {
    val retrofit = retrofitProvider.get()
    val repository = retrofit.create(PoliciesRepository::class.java)
    Preconditions.checkNotNullFromProvides(repository)
    return repository
  }
}
