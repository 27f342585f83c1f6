/*
 * Declares a Retrofit endpoint that fetches the kitchenwares for one language, market and
 * appliance group, and emits the parsed list once as an RxJava Single.
 */
package com.zensavo.modapplianceselection.api.data.remote.kitchenware.datasource.retrofit

import com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.Kitchenware
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

interface KitchenwareRetrofitInterface {

    /**
     * Retrofit leaves out a query parameter whose value is null, so passing null for isSelectable
     * or type removes that filter from the request.
     */
    @GET("/common-api/v2/kitchenwares")
    fun getKitchenwares(
            @Query("language") lang: String,
            @Query("market") market: String,
            @Query("applianceGroup") applianceGroupId: String,
            @Query("isSelectable") isSelectable: Boolean?,
            @Query("type") type: String?
    ): Single<List<Kitchenware>>

}
