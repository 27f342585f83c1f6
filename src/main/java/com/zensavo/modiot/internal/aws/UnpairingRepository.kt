/*
 * Declares a DELETE call that carries an UnpairingRequest body, which Retrofit allows only through
 * @HTTP with hasBody set. The path takes version, productId as thingType and serial as assetId,
 * and the response body is read as Unit.
 */
package com.zensavo.modiot.internal.aws

import com.zensavo.modiot.internal.entity.UnpairingRequest

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.HTTP
import retrofit2.http.Headers
import retrofit2.http.Path

internal interface UnpairingRepository {

    @HTTP(method = "DELETE", path = "/iotProducts/{version}/unpairing/{thingType}/{assetId}", hasBody = true)
    @Headers("Authorization: ")
    fun unpairAppliance(@Path("version") version: String,
                        @Path("thingType") productId: String,
                        @Path("assetId") serial: String,
                        @Body request: UnpairingRequest): Call<Unit>
}
