package com.zensavo.dralalor.voiceassistant.googlehome.sync.repository.datasource.remote

import android.content.res.Resources
import com.zensavo.aspitefal.R
import com.zensavo.dralalor.service.core.RetrofitServiceInitializer
import io.reactivex.Completable
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Posts the sync request to the Google Home sync endpoint named by the
 * `google_home_sync_base_url` setting, with the app's OkHttp client.
 */
class GoogleHomeSyncRemoteDataSourceImpl(
    resources: Resources,
    okHttpClient: OkHttpClient,
    retrofitServiceInitializer: RetrofitServiceInitializer
) : GoogleHomeSyncRemoteDataSource {

    private val service: GoogleHomeSyncRetrofitInterface = Retrofit.Builder()
        .baseUrl(resources.getString(R.string.google_home_sync_base_url))
        .client(okHttpClient)
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
        .create(GoogleHomeSyncRetrofitInterface::class.java)

    override fun sync(rcuUserId: String): Completable = service.sync(rcuUserId)

    private interface GoogleHomeSyncRetrofitInterface {
        @POST("sync/{rcuUserId}")
        fun sync(@Path("rcuUserId") rcuUserId: String): Completable
    }
}
