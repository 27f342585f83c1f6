/*
 * Retrofit endpoint declarations for deleting, updating and creating products, each returning an
 * RxJava Completable or Single built from the annotations. Source system and functional id fill
 * the path segments, and market is sent as a query parameter.
 */
package com.zensavo.moduser.api.product.repository.datasource.remote

import com.zensavo.moduser.api.product.repository.model.dcpmodel.DcpProduct

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

internal interface ProductRetrofitInterface {
    /**
     * The leading slash makes each route resolve from the host root, ignoring any path in the base
     * URL.
     */
    @Headers("Authorization: ")
    @DELETE("/common-api/products/{dcpSourceSystem}/{functionalId}")
    fun deleteProduct(
        @Path("dcpSourceSystem") sourceSystem: String,
        @Path("functionalId") productId: String
    ): Completable

    /**
     * Retrofit appends the market query after the fixed parameter, giving
     * ...?updateKitchenware=true&market=X.
     */
    @Headers("Authorization: ")
    @PUT("/common-api/v4/profiles/me/products/{dcpSourceSystem}/{functionalId}?updateKitchenware=true")
    fun updateProduct(
        @Path("dcpSourceSystem") sourceSystem: String,
        @Path("functionalId") productId: String,
        @Query("market") market: String,
        @Body product: DcpProduct
    ): Completable

    @Headers("Authorization: ")
    @POST("/common-api/v4/profiles/me/products")
    fun createProduct(
        @Query("market") market: String,
        @Body product: DcpProduct
    ): Single<DcpProduct>

    companion object {
        // These strings repeat the annotation routes and names verbatim, so changing a route means
        // editing both places.
        const val ROUTE_DELETE_PRODUCT = "/common-api/products/{dcpSourceSystem}/{functionalId}"
        const val ROUTE_MODIFY_PRODUCT = "/common-api/v4/profiles/me/products/{dcpSourceSystem}/{functionalId}?updateKitchenware=true"
        const val ROUTE_CREATE_PRODUCT = "/common-api/v4/profiles/me/products"

        const val PARAM_DCP_SOURCE_SYSTEM = "dcpSourceSystem"
        const val PARAM_FUNCTIONAL_ID = "functionalId"
        const val PARAM_DCP_MARKET = "market"

        const val HEADER_AUTHORIZATION = "Authorization: "
    }
}
