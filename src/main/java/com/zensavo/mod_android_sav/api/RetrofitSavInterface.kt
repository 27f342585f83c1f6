/*
 * Declares the Retrofit sync call whose response arrives as one SavDataRoot through an RxJava
 * Single.
 */
package com.zensavo.mod_android_sav.api

import com.zensavo.mod_android_sav.api.beans.SavDataRoot
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface RetrofitSavInterface {

    /**
     * The timestamp fills a path segment and types=AFTER_SALES is always sent; a null lang or
     * market is dropped from the query.
     */
    @GET("common-api/{apiVersion}/sync/contents/{currentTimestamp}?types=AFTER_SALES")
    fun syncContents(@Path("apiVersion") apiVersion: String?, @Path("currentTimestamp") timeStamp: Long, @Query("lang") lang: String?, @Query("market") market: String?, @Query("domain") domain: String): Single<SavDataRoot>
}
