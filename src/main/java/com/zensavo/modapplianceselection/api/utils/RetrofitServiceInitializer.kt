/*
 * Builds a Retrofit builder with RxJava2 call adapters and a Gson converter set up for Realm
 * models and long fractional timestamps; callers still add their base setup's service interface
 * and call build themselves.
 */
package com.zensavo.modapplianceselection.api.utils

import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer

import io.realm.RealmObject

import java.text.SimpleDateFormat
import java.util.Date

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

internal class RetrofitServiceInitializer {

    fun createRetrofitBuilder(
        baseUrl: String,
        client: OkHttpClient
    ): Retrofit.Builder {
        // setDateFormat only governs how Dates are written, adding a literal 000 after the
        // milliseconds; reading goes through the deserializer registered below.
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(
                GsonConverterFactory.create(
                    GsonBuilder()
                        .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'000'")
                        .setExclusionStrategies(object : ExclusionStrategy {
                            // Drops every field declared on RealmObject itself, so Realm's own
                            // state is neither written to nor filled from JSON.
                            override fun shouldSkipField(fieldAttributes: FieldAttributes): Boolean {
                                return fieldAttributes.declaringClass == RealmObject::class.java
                            }

                            override fun shouldSkipClass(aClass: Class<*>): Boolean {
                                return false
                            }
                        })
                        .registerTypeAdapter(Date::class.java,
                            JsonDeserializer<Date> { json, _, _ ->
                                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS").parse(json.asString.let {
                                    // Keeps at most three digits after the dot to fit the .SSS
                                    // pattern, so a fraction of .123456 is cut to .123 before
                                    // parsing.
                                    if (it.indexOf('.') >= 0) it.take(it.indexOf('.') + 4) else it
                                })
                            }
                        ).create()
                )
            )
    }
}
