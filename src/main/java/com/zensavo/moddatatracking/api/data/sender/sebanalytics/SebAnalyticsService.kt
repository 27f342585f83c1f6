package com.zensavo.moddatatracking.api.data.sender.sebanalytics

import com.zensavo.moddatatracking.api.data.beans.EventsList
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * SebAnalytics API service.
 */
internal interface SebAnalyticsService {

    /**
     * SebAnalytics events service.
     * @param eventRealms Events to send
     * @param ssid Session id
     */
    @POST("/v2/events/{ssid}")
    fun sendEvents(
        @Path("ssid") ssid: String,
        @Body eventRealms: EventsList
    ): Call<Void>
}
