/*
 * Builds the shared HTTP stack used by the SDK's injected clients. createHttpClientBuilder returns
 * an unbuilt OkHttpClient.Builder with fixed DNS ordering, timeouts and no automatic retries, so a
 * caller can add its own interceptors and then build it. getRetrofitClient takes that built client
 * and wraps it in a Retrofit.Builder with an Rx error-handling call adapter and a Moshi converter.
 * The caller still has to set a base URL before building.
 */
package cc.branerex.robartsdk2.di

import android.content.Context
import cc.branerex.robartsdk2.application.BranerexSDKApplication
import cc.branerex.robartsdk2.retrofit.adapters.FormattedTimeAdapter
import cc.branerex.robartsdk2.retrofit.adapters.NullToEmptyListJsonAdapter
import cc.branerex.robartsdk2.retrofit.adapters.NullToEmptyMapJsonAdapter
import cc.branerex.robartsdk2.retrofit.adapters.RxErrorHandlingCallAdapterFactory
import cc.branerex.robartsdk2.retrofit.adapters.StringToBooleanJsonAdapter
import com.squareup.moshi.Moshi
import java.net.Inet4Address
import java.net.InetAddress
import java.util.concurrent.TimeUnit
import okhttp3.Dns
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Base class for injected custom OkHttpClients
 */
abstract class BaseModuleInterceptor<T : Interceptor> {
    companion object {
        @JvmStatic
        fun createHttpClientBuilder(): OkHttpClient.Builder {
            val builder = OkHttpClient.Builder()

            val logging = HttpLoggingInterceptor()
            // the application context is read, but logging always stays off
            val context: Context? = BranerexSDKApplication.context
            logging.setLevel(HttpLoggingInterceptor.Level.NONE)

            // Resolves every address of the host, IPv4 ones first.
            builder.dns(object : Dns {
                // sortedBy is stable, so each family keeps the resolver's order: [v6a, v4a, v6b,
                // v4b] becomes [v4a, v4b, v6a, v6b].
                override fun lookup(hostname: String) = InetAddress.getAllByName(hostname).sortedBy { if (it is Inet4Address) 0 else 1 }
            })
            builder.addInterceptor(logging)
            // With retries off, a failed connection reaches the caller as an error instead of
            // being silently attempted again by OkHttp.
            builder.retryOnConnectionFailure(false)
            // Connect fails after 5 s, while reads and writes each allow 30 s of inactivity.
            builder.connectTimeout(5000, TimeUnit.MILLISECONDS)
            builder.writeTimeout(30000, TimeUnit.MILLISECONDS)
            builder.readTimeout(30000, TimeUnit.MILLISECONDS)

            // The builder is returned unbuilt so that callers can append interceptors, such as an
            // authorization one, before calling build.
            return builder
        }

        @JvmStatic
        fun getRetrofitClient(httpClient: OkHttpClient): Retrofit.Builder {

            val builder = Retrofit.Builder()
            builder.client(httpClient)
            builder.addCallAdapterFactory(RxErrorHandlingCallAdapterFactory())
            // Moshi consults added adapters in the order they are added, before its built-in ones,
            // so this order decides which adapter wins when two could handle the same type.
            val moshi = Moshi.Builder()
                    .add(NullToEmptyListJsonAdapter.factory)
                    .add(NullToEmptyMapJsonAdapter.factory)
                    .add(StringToBooleanJsonAdapter.factory)
                    .add(FormattedTimeAdapter())
                    .build()
            // No base URL is set here, and Retrofit.Builder.build throws IllegalStateException
            // until the caller sets one.
            builder.addConverterFactory(MoshiConverterFactory.create(moshi))
            return builder
        }
    }
}
