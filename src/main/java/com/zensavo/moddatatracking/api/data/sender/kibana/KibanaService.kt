package com.zensavo.moddatatracking.api.data.sender.kibana

import com.zensavo.moddatatracking.api.data.beans.EventsList
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Kibana API service.
 */
internal interface KibanaService {

    /**
     * Kibana events service.
     *
     * @param eventRealms Events to send
     * @param schemaVersion SchemaVersion
     */
    @POST("debug/v{schema_version}/events/")
    fun sendDebugEvents(
        @Path("schema_version") schemaVersion: String,
        @Body eventRealms: EventsList
    ): Call<Void>
}
