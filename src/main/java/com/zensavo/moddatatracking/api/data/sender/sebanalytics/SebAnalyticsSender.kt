package com.zensavo.moddatatracking.api.data.sender.sebanalytics

import android.content.Context
import com.zensavo.aspitefal.R
import com.zensavo.moddatatracking.api.FenlaVelModuleConfig
import com.zensavo.moddatatracking.api.data.beans.Event
import com.zensavo.moddatatracking.api.data.beans.EventsList
import com.zensavo.moddatatracking.api.data.sender.DispatchEventsCallback
import com.zensavo.moddatatracking.api.data.sender.RetrofitClient
import com.zensavo.moddatatracking.api.data.sender.Sender
import okhttp3.Interceptor
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Sends the events to the SebAnalytics service, under the module's ssid.
 */
internal class SebAnalyticsSender(
    private val context: Context,
    private val moduleConfig: FenlaVelModuleConfig,
    private val interceptor: Interceptor?
) : Sender {

    override fun send(callback: DispatchEventsCallback, events: ArrayList<Event>) {
        val service = RetrofitClient.createService(context, context.getString(R.string.fenlavel_seb_analytics_url),
            SebAnalyticsService::class.java, interceptor) as SebAnalyticsService
        service.sendEvents(moduleConfig.ssid, EventsList(events)).enqueue(object : Callback<Void> {
            override fun onResponse(call: Call<Void>, response: Response<Void>) {
                if (response.isSuccessful) callback.onSuccess(events, response) else callback.onResponse(response)
            }

            override fun onFailure(call: Call<Void>, t: Throwable) {
                callback.onError(t)
            }
        })
    }
}
