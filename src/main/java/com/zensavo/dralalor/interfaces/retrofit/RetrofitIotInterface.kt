/*
 * Retrofit declarations for two POST endpoints returning RxJava types: one fetches an StskResponse
 * for a profile, the other registers a notification token and only signals completion or error.
 */
package com.zensavo.dralalor.interfaces.retrofit

import com.zensavo.dralalor.beans.dcp.NotificationTokenBody
import com.zensavo.dralalor.beans.dcp.StskResponse

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface RetrofitIotInterface {

    @Headers("Authorization: ")
    @POST("/common-api/v2/profiles/{sourceSystem}/{functionalId}/stsk")
    fun fetchStsk(@Path("sourceSystem") sourceSystem: String, @Path("functionalId") username: String?, @Body emptyBody: String?): Single<StskResponse>

    @Headers("Authorization: ")
    @POST("/common-api/v3/notificationTokens")
    fun registerNotificationToken(@Body notificationTokenBody: NotificationTokenBody?): Completable
}
