/*
 * Builds the Retrofit instance that both repository factories use. It combines the injected OkHttp
 * client, the platform config's attachPoliciesEndpoint as base URL and a Gson converter for
 * request and response bodies. Each get call reads all three providers and builds a new instance.
 */
package com.zensavo.modiot.internal.di

import com.google.gson.Gson
import com.zensavo.modiot.api.config.IotPlatformConfig

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Provider
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
class NetworkModule_ProvideRetrofitFactory internal constructor(
  private val module: NetworkModule, 
  private val httpClientProvider: Provider<OkHttpClient>, 
  private val gsonProvider: Provider<Gson>, 
  private val platformConfigProvider: Provider<IotPlatformConfig>
) : Factory<Retrofit> {
  
  override fun get(): Retrofit  {
    val client = httpClientProvider.get()
    val gson = gsonProvider.get()
    val config = platformConfigProvider.get()
    val builder = Retrofit.Builder()
    builder.client(client)
    // Paths starting with a slash, as both repositories use, keep only this endpoint's scheme and
    // host. baseUrl throws if the string is not an HTTP URL or its path does not end in a slash.
    builder.baseUrl(config.attachPoliciesEndpoint)
    val factory = GsonConverterFactory.create(gson)
    builder.addConverterFactory(factory)
    return builder.build()
  }
}
