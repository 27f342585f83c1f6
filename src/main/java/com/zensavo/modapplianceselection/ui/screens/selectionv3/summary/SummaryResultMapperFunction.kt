/*
 * Maps single values for reactive and Compose callers, with caseIndex choosing one of 30 branches:
 * 0 to 28, plus a fallback for every other index. Most branches cast the untyped input to the type
 * they expect, so passing another type throws ClassCastException. The branches build summary
 * action results, filter lists or turn them into Observables, log Wi-Fi pairing failures through
 * Timber and return Unit, or test pairing, IoT and BLE states. The class holds no state besides
 * caseIndex, so one instance can be reused across streams.
 */
package com.zensavo.modapplianceselection.ui.screens.selectionv3.summary

import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.semantics.SemanticsPropertiesAndroid
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

import com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.Kitchenware
import com.zensavo.modapplianceselection.ui.screens.selectionv3.summary.ApplianceSelectionV3SummaryViewModel.ApplianceSelectionV3SummaryActionResult
import com.zensavo.modcore.extension.getBaseVersion
import com.zensavo.modiot.api.error.IotError
import com.zensavo.modiotseb.communication.serviceavailability.ServiceNotAvailable
import com.zensavo.modiotseb.pairing.applianceconnection.IotConnectionState
import com.zensavo.modiotseb.pairing.applianceconnection.getErrorMessage
import com.zensavo.modiotseb.pairing.applianceconnection.service.beans.SubscribeStatus
import com.zensavo.modiotseb.pairing.applianceconnection.service.beans.SubscribeStatusTopicResponse
import com.zensavo.modiotseb.pairing.ble.BleResult
import com.zensavo.modiotseb.pairing.ble.BleTaskHandler
import com.zensavo.modiotseb.pairing.ble.deviceapi.BleWifiAppliance
import com.zensavo.modiotseb.pairing.ble.deviceapi.BleWifiApplianceImpl
import com.zensavo.modiotseb.pairing.ble.deviceapi.DeviceApiConsumer
import com.zensavo.modiotseb.pairing.ble.deviceapi.PocBleWifiCharacteristics
import com.zensavo.modiotseb.pairing.ble.error.SebBleCommunicationError
import com.zensavo.modiotseb.pairing.ble.error.resumeOnErrorWith
import com.zensavo.modiotseb.pairing.ble.models.DeviceStatus
import com.zensavo.modiotseb.pairing.ble.models.StatefulBleWifiAppliance

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.toObservable

import timber.log.Timber

/**
 * Small stateless mapping, logging and Compose callbacks; [caseIndex] selects the callback.
 */
class SummaryResultMapperFunction(val caseIndex: Int) : Function1<Any, Any?> {
    override fun invoke(input: Any): Any? {
        when (caseIndex) {
            0 -> {
                val set = input as Int
                // A brand count arrives as an Int and is wrapped unchanged in LoadBrand.Set.
                return ApplianceSelectionV3SummaryActionResult.LoadBrand.Set(set)
            }
            1 -> {
                val exception = input as Throwable
                // Any load failure becomes LoadBrand.Empty, and the Throwable itself is not
                // inspected.
                return ApplianceSelectionV3SummaryActionResult.LoadBrand.Empty
            }
            2 -> {
                val b = input as Boolean
                return Unit
            }
            3 -> {
                val kitchenwareList = input as List<Kitchenware>
                // Comparing with true drops items whose isSelectable is false or null.
                return kitchenwareList.filter { it.isSelectable == true }
            }
            4 -> {
                val semantics = input as SemanticsPropertyReceiver
                // Exposes Compose test tags as Android resource ids for the receiving semantics
                // node.
                semantics.set(SemanticsPropertiesAndroid.TestTagsAsResourceId, true)
                return Unit
            }
            5 -> {
                val clearAndSetSemantics = input as SemanticsPropertyReceiver
                return Unit
            }
            6 -> {
                val drawScope = input as DrawScope
                return kotlin.Unit
            }
            7 -> {
                val appVersionName = input as String
                return appVersionName.getBaseVersion()
            }
            8 -> {
                // Duplicates the input into a Pair whose two members are the same object.
                return input to input
            }
            9 -> {
                return true
            }
            10 -> {
                return input
            }
            11 -> {
                val iterable = input as Iterable<Any>
                // Turns the iterable into an Observable that emits each element in iteration order
                // and then completes.
                return iterable.toObservable()
            }
            12 -> {
                val iterable = input as Iterable<StatefulBleWifiAppliance>
                return iterable.toObservable()
            }
            13 -> {
                val iterable = input as Iterable<Any>
                return iterable.toObservable()
            }
            14 -> {
                val message = input as String
                Timber.d(message)
                return kotlin.Unit
            }
            15 -> {
                val result = input as kotlin.Result<Any>
                return Unit
            }
            16 -> {
                val resultat = input as kotlin.Result<Any>
                Timber.d("TimeZone update result : %s", resultat)
                return Unit
            }
            17 -> {
                val error = input as Throwable
                // Gives true only for ServiceNotAvailable and false for every other Throwable.
                return error is ServiceNotAvailable
            }
            18 -> {
                val err = input as Throwable
                // The pairing error branches only log the failure with the step's error message
                // under the WifiPairing tag and return Unit, so the caller's stream is not changed
                // by them.
                Timber.tag("WifiPairing").e("4 checkApplianceConnectedToHomeWifi FAILED ${err.getErrorMessage()}")
                return Unit
            }
            19 -> {
                val subscribeStatusTopicResponse = input as SubscribeStatusTopicResponse
                // True only once the status topic reports FINALIZED.
                return subscribeStatusTopicResponse.status == SubscribeStatus.FINALIZED
            }
            20 -> {
                val error = input as Throwable
                Timber.tag("WifiPairing").e("5 startPairing with deviceCode : FAILED ${error.getErrorMessage()}")
                return Unit
            }
            21 -> {
                val response = input as SubscribeStatusTopicResponse
                // Throws only when the response is flagged as an error and is not yet FINALIZED.
                // For example, isError true with status FINALIZED still passes through unchanged,
                // as does any response that is not flagged as an error.
                return if (response.isError && response.status != SubscribeStatus.FINALIZED) {
                    throw Exception("Error message in the status/ topic : (${response.errorCode}, ${response.message})")
                } else {
                    response
                }
            }
            22 -> {
                val it = input as Throwable
                Timber.tag("WifiPairing").e("6 removeNetwork FAILED ${it.getErrorMessage()}")
                return Unit
            }
            23 -> {
                val it = input as Throwable
                Timber.tag("WifiPairing").e("7 re connection to home wifi FAILED ${it.getErrorMessage()}")
                return Unit
            }
            24 -> {
                val sit = input as Throwable
                Timber.tag("WifiPairing").e("8 waitForInternetConnection FAILED ${sit.getErrorMessage()}")
                return Unit
            }
            25 -> {
                val iotError = input as IotError
                Timber.e(iotError)
                // The IotError is logged and replaced with a new IotConnectionError state.
                return IotConnectionState.IotConnectionError()
            }
            26 -> {
                val t = input as Throwable
                Timber.tag("WifiPairing").e("1 connectToHomeWifiNetwork FAILED ${t.getErrorMessage()}")
                return Unit
            }
            27 -> {
                val bleAppliance = input as BleWifiAppliance
                // The appliance must be a BleWifiApplianceImpl or the cast throws. The
                // abort-pairing command is written to its characteristic, and success and error
                // are routed to DeviceApiConsumer callbacks. The written value is then discarded,
                // and errors pass through resumeOnErrorWith with the AbortPairing factory. After
                // completion the stream emits STATUS_OK once.
                return (bleAppliance as BleWifiApplianceImpl).writeCharacteristic(PocBleWifiCharacteristics.abortPairingUuid, BleWifiApplianceImpl.buildCommand("OK", "abort_pairing").toByteArray())
                    .doOnSuccess(DeviceApiConsumer(5, BleTaskHandler(11)))
                    .doOnError(DeviceApiConsumer(6, BleTaskHandler(12)))
                    .ignoreElement()
                    .resumeOnErrorWith(SebBleCommunicationError.AbortPairing.factory)
                    .andThen(Observable.just(DeviceStatus.STATUS_OK))
            }
            28 -> {
                val deviceStatus = input as BleResult<*>
                // Only a BleResult.Success that holds a DeviceStatus is accepted, and any other
                // value makes a cast throw. The status is logged, and its enum name is returned as
                // a String.
                val status = (deviceStatus as BleResult.Success<*>).value as DeviceStatus
                Timber.e("DeviceStatus :  $status")
                return status.name
            }
            else -> {
                // Every caseIndex outside 0 to 28, negatives included, lands here.
                val statefulAppliance : StatefulBleWifiAppliance = input as StatefulBleWifiAppliance
                // A connected appliance is wrapped in a successful Single. Any other state yields
                // a Single that fails with the not-connected Throwable.
                return if (statefulAppliance is StatefulBleWifiAppliance.Connected) {
                    Single.just(statefulAppliance)
                } else {
                    Single.error<Throwable>(Throwable("Appliance is not connected, could not get appliance."))
                }
            }
        }
    }
}
