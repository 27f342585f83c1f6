/*
 * Declares a Retrofit POST that sends a PoliciesRequest body to the entity update path for the
 * given version and parses a PoliciesResponse. The Retrofit instance built with
 * attachPoliciesEndpoint as its base URL serves it.
 */
package com.zensavo.modiot.internal.aws

import com.zensavo.modiot.internal.entity.PoliciesRequest
import com.zensavo.modiot.internal.entity.PoliciesResponse

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

internal interface PoliciesRepository {

    @POST("/entity/{version}/update")
    fun updatePolicies(@Path("version") version: String,
                       @Body request: PoliciesRequest): Call<PoliciesResponse>
}
