/*
 * Creates the Retrofit service proxies that the user remote data source calls, from a base URL and
 * an OkHttpClient. Variant 0 builds its own Retrofit with an RxJava2 adapter on the IO scheduler
 * and the data source's Gson converter. Every other variant reuses the data source's
 * createRetrofit and differs only in the interface it creates.
 */
package app.user.retrofit

import com.zensavo.moduser.api.user.repository.datasource.remote.UserRemoteDataSourceImpl
import com.zensavo.moduser.api.user.repository.datasource.remote.retrofit.DcpApiRetrofitInterface
import com.zensavo.moduser.api.user.repository.datasource.remote.retrofit.DcpProfileFormDataApiRetrofitInterface
import com.zensavo.moduser.api.user.repository.datasource.remote.retrofit.SfdcApiRetrofitInterface
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

internal class RetrofitServiceFactory(
    val dataSource: UserRemoteDataSourceImpl,
    val variant: Int
) : Function2<String, OkHttpClient, Any> {

    override fun invoke(url: String, client: OkHttpClient): Any {
        when (variant) {
            0 -> {
                val builder = Retrofit.Builder()
                // Retrofit rejects a malformed URL or a base path not ending in a slash, so a path
                // of /api fails where /api/ passes.
                builder.baseUrl(url)
                builder.client(client)
                // Calls made through this adapter are scheduled on the IO scheduler rather than on
                // the caller's thread.
                val callAdapterFactory = RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io())
                builder.addCallAdapterFactory(callAdapterFactory)
                // Bodies are converted with the data source's Gson, so any adapters registered on
                // it apply here.
                val converterFactory = GsonConverterFactory.create(dataSource.gson)
                builder.addConverterFactory(converterFactory)
                val retrofit: Retrofit = builder.build()
                return retrofit.create(SfdcApiRetrofitInterface::class.java)
            }
            1 -> {
                // The converter and call adapter here are whatever createRetrofit sets up, not
                // those built in variant 0.
                val retrofit: Retrofit = dataSource.createRetrofit(url, client)
                return retrofit.create(DcpApiRetrofitInterface::class.java)
            }
            else -> {
                val retrofit: Retrofit = dataSource.createRetrofit(url, client)
                return retrofit.create(DcpProfileFormDataApiRetrofitInterface::class.java)
            }
        }
    }
}
