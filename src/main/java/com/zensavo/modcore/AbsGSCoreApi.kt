/*
 * Holds the HTTP and Realm setup shared by API modules: subclasses supply the module config and
 * Realm module, initRetrofit builds the OkHttp client, Gson converter and Retrofit service, and
 * the realm getter opens the local database. initRetrofit also runs Realm.init, which Realm needs
 * before any configuration is built, so it must be called before realm is first read.
 */
package com.zensavo.modcore

import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer
import com.google.gson.reflect.TypeToken
import com.zensavo.mod_android_sav.api.RetrofitSavInterface
import com.zensavo.mod_android_sav.api.SavApi
import com.zensavo.mod_android_sav.api.SavRealmModule
import com.zensavo.modcore.filter.AbsGSFilter
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.RealmModel
import io.realm.RealmObject
import java.util.Date
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.joda.time.DateTime
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Abstract class to store global objects to access API
 */
abstract class AbsGSCoreApi<T : AbsGSFilter<*>, Q : RealmModel> {

    private var realmConfiguration: RealmConfiguration? = null
    lateinit var retrofitService: Any


    protected abstract val moduleConfig: GSModuleConfig

    protected abstract val realmModule: SavRealmModule

    /**
     * The configuration is built once and reused, but each read returns an instance from
     * Realm.getInstance that the caller has to close.
     */
    val realm: Realm
        get() {
            // Create a module-specific configuration for Realm
            if (realmConfiguration == null) {
                realmConfiguration = RealmConfiguration.Builder()
                        .name("sav.realm")
                        .modules(realmModule)
                        .schemaVersion(0)
                        .allowWritesOnUiThread(true)
                        .build()
            }
            return Realm.getInstance(realmConfiguration!!)
        }

    /**
     * Create a Gson builder to configure a Gson parser
     */
    open fun createGsonBuilder(): GsonBuilder {
        val dateType = object : TypeToken<Date>() {}

        // Dates are read by the Joda adapter below, which parses ISO-8601 strings, so the date
        // format set here only shapes dates that are written.
        return GsonBuilder()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'000'")
                .setExclusionStrategies(object : ExclusionStrategy {
                    override fun shouldSkipField(f: FieldAttributes): Boolean {
                        // Skips only fields declared on RealmObject itself, so the fields of model
                        // subclasses are still serialized.
                        return f.declaringClass == RealmObject::class.java
                    }

                    override fun shouldSkipClass(clazz: Class<*>): Boolean {
                        return false
                    }
                })
                .registerTypeAdapter(dateType.type, JsonDeserializer { json, _, _ ->
                    DateTime.parse(json.asString).toDate()
                } as JsonDeserializer<Date>)
    }

    /**
     * Init Retrofit to configure REST API doCall
     */
    fun initRetrofit() {
        Realm.init(SavApi.context)
        var mHttpClient = moduleConfig.httpClient
        // A client given by the module config is used as is; otherwise a default one logs basic
        // request lines, adds the header interceptor and waits at most 10 seconds to connect.
        if (mHttpClient == null) {
            val logging = HttpLoggingInterceptor()
            // set your desired log level
            logging.level = HttpLoggingInterceptor.Level.BASIC

            mHttpClient = OkHttpClient.Builder()
                    .addInterceptor(logging)
                    .addInterceptor(GSHeaderInterceptor(moduleConfig.baseUrl))
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .build()
        }

        val builder = Retrofit.Builder()
                .baseUrl(moduleConfig.apiKey)
                .client(mHttpClient)
        builder.addConverterFactory(GsonConverterFactory.create(createGsonBuilder().create()))
        // The module's API answers with Rx singles.
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create())

        // Kept untyped, so callers cast it back to RetrofitSavInterface.
        retrofitService = builder.build()
                .create(RetrofitSavInterface::class.java)
    }
}
