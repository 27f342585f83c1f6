package com.zensavo.modcore.service.internet

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.internal.operators.single.SingleFromCallable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Socket
import java.util.concurrent.TimeUnit
import kotlin.math.max
import timber.log.Timber

/**
 * Checks connectivity by opening a socket to the host of a single address.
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
     * Connects a socket to the address's host, on the port it names or else 443, within
     * [defaultIntervalMillis]; any IOException, including an unreachable host, gives false.
     */
    fun checkInternetConnection(): Single<Boolean> =
        SingleFromCallable<Boolean> {
            val sock = Socket()
            val hostName = urlToPing.removePrefix("https://").removePrefix("http://").substringBefore('/')
            try {
                /* throws if the connection does not succeed within the timeout */
                sock.connect(InetSocketAddress(hostName.substringBefore(':'), hostName.substringAfter(':', "443").toInt()), defaultIntervalMillis.toInt())
                sock.close()
                Timber.d("Internet is Ready")
                true
            } catch (e: IOException) {
                Timber.d("Internet is NOT Ready %s", e.message)
                false
            }
        }
            .subscribeOn(Schedulers.io())
}
