package com.zensavo.modcore.service.internet

import io.reactivex.Observable
import io.reactivex.internal.operators.completable.CompletableFromSingle
import io.reactivex.internal.operators.completable.CompletableSubscribeOn
import io.reactivex.internal.operators.observable.ObservableFlatMapSingle
import io.reactivex.internal.operators.observable.ObservableSkipWhile
import io.reactivex.internal.operators.single.SingleFromCallable
import io.reactivex.internal.operators.single.SingleSubscribeOn
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.TimeUnit
import kotlin.math.max

/**
 * Checks connectivity by requesting a single URL and treating only an HTTP 200 response as
 * connected.
 */
class InternetConnectivityReceiver(private val urlToPing: String) {

    // Pings periodically (at least every 2 seconds) and skips the results until a ping succeeds
    fun monitorConnectivity(
        intervalSeconds: Long,
        timeoutSeconds: Long
    ): CompletableSubscribeOn =
        CompletableFromSingle(
            ObservableSkipWhile(
                ObservableFlatMapSingle(
                    Observable.C(0L, max(intervalSeconds, 2L), TimeUnit.SECONDS, Schedulers.b)
                ) { _: Long -> checkInternetConnection() }
            ) { isConnected: Boolean -> !isConnected }
                .y()
        )
            .s(timeoutSeconds)
            .r(Schedulers.c)

    /**
     * Any IOException, including an unreachable host, gives false instead of an error.
     */
    fun checkInternetConnection(): SingleSubscribeOn<Boolean> =
        SingleFromCallable<Boolean> {
            try {
                val connection = URL(urlToPing).openConnection() as HttpURLConnection
                try {
                    // Responses other than 200, such as redirects or 204, count as not connected.
                    connection.responseCode == HttpURLConnection.HTTP_OK
                } finally {
                    // The connection is released whether the response code is read successfully or
                    // not.
                    connection.disconnect()
                }
            } catch (e: IOException) {
                false
            }
        }
            .n(Schedulers.c)
}
