/*
 * A single function object whose integer action selects one of many small callbacks for BLE
 * pairing reactive chains. These callbacks log success or failure of pairing and Wi-Fi steps, map
 * errors to RSA communication errors, merge emitted lists, format timers and build grid spans.
 * Each branch casts its input to the type it expects, so pairing an action with the wrong input
 * type throws at the cast. Action 14 creates an action-15 handler as its combiner, and action 21
 * formats each timer through an action-22 handler. Any action outside 0 to 28 falls to the final
 * branch, which expects a Throwable.
 */
package com.zensavo.modiotseb.pairing.ble

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import com.zensavo.modcore.iot.pairing.appliancewificommunication.repository.ApplianceWifiCommunicationDataSource
import com.zensavo.modcore.iot.pairing.global.error.BleCommunicationException
import com.zensavo.modcore.iot.pairing.overwifi.hotspotconnection.ProductConnectionContract
import com.zensavo.modiotseb.pairing.ble.error.RsaError
import com.zensavo.modiotseb.pairing.ble.error.SebBleCommunicationError
import com.calverex.smart.android.ble.builder.BleConnectBuilder
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.sdk.bean.DeviceBean
import com.calverex.smart.sdk.bean.Timer
import com.calverex.smart.sdk.bean.TimerTask
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import timber.log.Timber

// The action selects which logging, mapping or formatting callback this handler performs.
class BleTaskHandler(val action: Int) : (Any?) -> Any? {
    /**
     * Every branch yields a value; branches that only log or disconnect return Unit.
     */
    override fun invoke(input: Any?): Any {
        return when (action) {
            0 -> {
                val result = input as BleResult<*>
                result.toString()
            }
            1 -> {
                // Only the input's type is checked; its content is ignored and a completed
                // Completable is always returned.
                input as BleResult<*>
                Completable.complete()
            }
            2 -> {
                input as ByteArray
                BleLogger.log("pair OK")
                Unit
            }
            3 -> {
                input as ByteArray
                BleLogger.log("setWifiConnectPassword OK")
                Unit
            }
            4 -> {
                val error = input as Throwable
                // The full stack trace is appended, so the log shows where the failure came from.
                BleLogger.logError("setWifiConnectPassword KO " + error.stackTraceToString())
                Unit
            }
            5 -> {
                BleLogger.log(input.toString())
                Unit
            }
            6 -> {
                val error = input as Throwable
                BleLogger.logError(error.toString())
                Unit
            }
            7 -> {
                input as ByteArray
                BleLogger.log("setWifiConnectSsid OK")
                Unit
            }
            8 -> {
                val error = input as Throwable
                BleLogger.logError("setWifiConnectSsid KO " + error.stackTraceToString())
                Unit
            }
            9 -> {
                val error = input as Throwable
                // An IllegalArgumentException maps to DECODING_KEY and any other error maps to
                // ENCRYPTING. Both are returned as failed Singles so the chain continues on its
                // error path with the typed error.
                if (error is IllegalArgumentException) {
                    Single.error<Any>(BleCommunicationException(SebBleCommunicationError.Rsa(RsaError.DECODING_KEY)))
                } else {
                    Single.error<Any>(BleCommunicationException(SebBleCommunicationError.Rsa(RsaError.ENCRYPTING)))
                }
            }
            10 -> {
                val error = input as Throwable
                BleLogger.logError("pair KO " + error.stackTraceToString())
                Unit
            }
            11 -> {
                input as ByteArray
                BleLogger.log("abort pairing : signal OK")
                Unit
            }
            12 -> {
                val error = input as Throwable
                BleLogger.logError("abort pairing : signal KO " + error.stackTraceToString())
                Unit
            }
            13 -> {
                val error = input as Throwable
                BleLogger.logError("connectToWifi KO: " + error.stackTraceToString())
                Unit
            }
            14 -> {
                @Suppress("UNCHECKED_CAST")
                val scheduleObservables = input as List<Observable<Any>>
                // combineLatest over no sources completes without emitting, so an empty input
                // instead yields a single empty list.
                if (scheduleObservables.isEmpty()) {
                    Observable.just(emptyList<Any>())
                } else {
                    // This emits whenever any source emits, once every source has emitted at least
                    // once. For example, latest values [a] and [b, c] give [a, b, c].
                    Observable.combineLatest(scheduleObservables, BleTaskHandler(15))
                }
            }
            15 -> {
                // The array holds each source's latest item, so items that are not lists are
                // dropped. For example, [[a], "x", [b]] becomes [a, b].
                val values = input as Array<*>
                // Keeps only the emitted lists and merges them into one.
                values.mapNotNull { it as? List<*> }.flatten()
            }
            16 -> {
                val bean = input as DeviceBean
                Timber.a.b("Tuya # Pairing ApplianceConnection # 1 pairing BLE SUCCESS " + bean.devId)
                // After the success is logged, the paired device is disconnected over BLE by its
                // devId through the SDK's BLE manager.
                ThingHomeSdk.getBleManager()
                    .disconnectBleDevice(listOf(BleConnectBuilder().setDevId(bean.devId)))
                Unit
            }
            17 -> {
                val throwable = input as Throwable
                // Only the throwable's message is logged here, not its stack trace.
                Timber.a.e("Tuya # Pairing ApplianceConnection # waitForPairingSuccess intermediate step FAILED " + throwable.message)
                Unit
            }
            18 -> {
                val applianceWifiCommunicationDataSource = input as ApplianceWifiCommunicationDataSource
                // The data source's result is returned as is, for the caller's chain to subscribe
                // to.
                applianceWifiCommunicationDataSource.getApplianceInformation()
            }
            19 -> {
                val applianceWifiCommunicationDataSource = input as ApplianceWifiCommunicationDataSource
                applianceWifiCommunicationDataSource.getSsids()
            }
            20 -> {
                val applianceWifiCommunicationDataSource = input as ApplianceWifiCommunicationDataSource
                applianceWifiCommunicationDataSource.getSsids()
            }
            21 -> {
                val timerTask = input as TimerTask
                val timerFormatter = BleTaskHandler(22)
                "${timerTask.timerTaskStatus.timerName} --> [${timerTask.timerList.joinToString { timerFormatter(it) as String }}]"
            }
            22 -> {
                val timer = input as Timer
                "${timer.remark} (id=${timer.timerId}) : isEnabled = ${timer.isOpen}, value = ${timer.value}"
            }
            23 -> {
                val productConnectionService = input as ProductConnectionContract.Service
                // The Completable is returned unsubscribed, so the disconnect only happens when
                // the caller subscribes.
                productConnectionService.disconnect()
            }
            24 -> {
                val error = input as Throwable
                Timber.a.f(error)
                Unit
            }
            25 -> {
                // The input is only checked to be a String and otherwise ignored.
                input as String
                Unit
            }
            26 -> {
                val scope = input as LazyGridItemSpanScope
                // Actions 26, 27 and 28 all build the span from the same scope value.
                GridItemSpan(scope.a())
            }
            27 -> {
                val scope = input as LazyGridItemSpanScope
                GridItemSpan(scope.a())
            }
            28 -> {
                val scope = input as LazyGridItemSpanScope
                GridItemSpan(scope.a())
            }
            else -> {
                // The fallback branch expects a Throwable and logs it as an SSID retrieval error.
                val error = input as Throwable
                Timber.a.e("ProductConnection # error while trying to retrieve SSIDs: $error")
                Unit
            }
        }
    }
}
