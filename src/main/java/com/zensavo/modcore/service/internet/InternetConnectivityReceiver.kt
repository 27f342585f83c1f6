package com.zensavo.modcore.service.internet

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.internal.operators.single.SingleFromCallable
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
class InternetConnectivityReceiver(val urlToPing: String) {

    // Pings periodically (at least every 2 seconds) and skips the results until a ping succeeds
    fun monitorConnectivity(
        intervalSeconds: Long,
        timeoutSeconds: Long
    ): Completable =
        Observable.interval(0L, max(intervalSeconds, 2L), TimeUnit.SECONDS, Schedulers.computation())
            .flatMapSingle { _: Long -> checkInternetConnection() }
            .skipWhile { isConnected: Boolean -> !isConnected }
            .firstOrError()
            .ignoreElement()
            .timeout(timeoutSeconds, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())

    /**
     * Any IOException, including an unreachable host, gives false instead of an error.
     */
    fun checkInternetConnection(): Single<Boolean> =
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
            .subscribeOn(Schedulers.io())
}
