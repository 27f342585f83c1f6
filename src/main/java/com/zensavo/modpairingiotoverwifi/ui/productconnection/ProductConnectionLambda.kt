/*
 * Implements the product connection callbacks as one Function1, and caseIndex picks the behaviour.
 * Case 3 builds the main chain: attach the view model to the service, connect, check connectivity,
 * check the SSID, connect the product to Wi-Fi, update the selected appliance, then read device
 * information twice. The other cases are the steps and side effects that this chain calls back
 * into through FunctionDispatcher and ProductConnectionDispatchConsumer. Some return Rx sources,
 * and others write ssidName, ssids, applianceInformation or the connectivity state into the view
 * model. The cases share state only through viewModel.
 */
package com.zensavo.modpairingiotoverwifi.ui.productconnection

import android.net.wifi.WifiInfo

import androidx.compose.ui.platform.j_2

import com.zensavo.modapplianceselection.ui.screens.selectionv3.applianceedition.ApplianceEditionLambda
import com.zensavo.modcore.coroutines.rx.createSingle
import com.zensavo.modcore.iot.pairing.appliance.ApplianceInterface
import com.zensavo.modcore.iot.pairing.appliancewificommunication.bean.CommunicationApplianceInformation
import com.zensavo.modcore.iot.pairing.global.PairingType
import com.zensavo.modcore.iot.pairing.overwifi.hotspotconnection.ProductConnectionContract
import com.zensavo.modcore.iot.pairing.overwifi.memory.InternetConnectionState
import com.zensavo.modcore.iot.pairing.overwifi.model.matchesSsid
import com.zensavo.modiotseb.pairing.ble.BleTaskHandler

import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.internal.operators.completable.CompletableEmpty

import java.util.concurrent.TimeUnit

import kotlin.coroutines.EmptyCoroutineContext

import timber.log.Timber

/** Callbacks of the product connection flow, selected by [caseIndex]. */
class ProductConnectionLambda(
    val viewModel: ProductConnectionViewModel,
    val caseIndex: Int
) : Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? {
        // Each case casts input to the type its caller emits, so a wrong type throws
        // ClassCastException. Cases 0 to 3 return an Rx source, and every other case returns Unit.
        when (caseIndex) {
            0 -> {
                val isConnected = input as Boolean
                val other = InternetConnectionState.Other
                // The connected SSID is mapped to a state only when the input says connected and
                // Wi-Fi is enabled. toSingle(other) turns a read with no SSID into Other, and
                // every other input also yields Other.
                val result: Single<InternetConnectionState> = when {
                    isConnected && viewModel.wifiDataSource.isWifiEnabled -> {
                        val toWifiNetworkState = FunctionDispatcher<Any, InternetConnectionState>(
                            5,
                            `ProductConnectionViewModel$storeInternetConnectivityState$1$1`.INSTANCE
                        )
                        viewModel.wifiDataSource.getConnectedSsid()
                            .map(toWifiNetworkState)
                            .toSingle(other)
                    }

                    else -> Single.just<InternetConnectionState>(other)
                }
                val consumer = ProductConnectionCallbackConsumer(
                    1,
                    `ProductConnectionViewModel$storeInternetConnectivityState$1$2`(viewModel)
                )
                // The state goes to the consumer on success, then the value is dropped, so case 3
                // waits only on completion or error.
                return result.doOnSuccess(consumer).ignoreElement()

            }

            1 -> {
                val productId = input as String
                var completable: Completable = CompletableEmpty.INSTANCE
                // With no appliance selection, the empty completable is returned as is, so nothing
                // is updated.
                if (viewModel.applianceSelection != null) {
                    Timber.a.b(j_2.a("ProductConnection # connected to product ", productId))
                    val applianceProductId = viewModel.applianceInterface.productId
                    // Only a product id that differs from the current appliance's triggers the
                    // update: load, step through ConnectionStepHandler, then run case 2.
                    if (applianceProductId != productId) {
                        Timber.a.b(
                            com.calverex.sdk.aistream.g_2.g(
                                "ProductConnection # need to update selected appliance for product id ",
                                ')',
                                productId
                            )
                        )
                        completable = createSingle(
                            EmptyCoroutineContext,
                            `ProductConnectionViewModel$updateCurrentSelectedApplianceIfNecessary$1$1$1`(viewModel, null)
                        )
                            .flatMap(
                                FunctionDispatcher<Any, SingleSource<Any>>(
                                    3,
                                    ConnectionStepHandler(productId, 1)
                                )
                            )
                            .flatMapCompletable(
                                FunctionDispatcher<Any, CompletableSource>(
                                    4,
                                    ProductConnectionLambda(
                                        viewModel,
                                        2
                                    )
                                )
                            )
                    }
                    // Update errors are swallowed, so a failed appliance refresh does not fail the
                    // connectToWifi stage of case 3 that flatMaps into this case.
                    completable = completable.onErrorComplete()
                }
                return completable

            }

            2 -> {
                // The appliance comes from the previous step. The coroutine-backed Single runs
                // first, and its value then goes to ApplianceEditionLambda(16) through dispatcher
                // index 6.
                val appliance = input as ApplianceInterface<*>
                return createSingle(
                    EmptyCoroutineContext,
                    `ProductConnectionViewModel$updateCurrentSelectedApplianceIfNecessary$1$1$3$1`(viewModel, appliance, null)
                ).flatMapCompletable(
                    FunctionDispatcher<Any, CompletableSource>(6, ApplianceEditionLambda(16, viewModel, appliance))
                )

            }

            3 -> {
                val service = input as ProductConnectionContract.Service
                // The view model is attached before connect() is called, so the service already
                // holds it when connect() runs.
                service.attachViewModel(viewModel)
                val connect = service.connect()
                // Case 0 turns each connectivity value into a completable that computes and stores
                // the internet state.
                val waitForConnectivityCheck = FunctionDispatcher<Any, CompletableSource>(
                    0,
                    ProductConnectionLambda(viewModel, 0)
                )
                val observeConnectivity =
                    viewModel.internetConnectivityReceiver.observeConnectivity()
                val waitEndOfConnectivityCheck =
                    observeConnectivity.flatMapCompletable(waitForConnectivityCheck)
                val flowInterface = viewModel.globalFlowInterface
                // Without scan capability, the current Wi-Fi info is read and case 8 decides
                // whether ssidName is kept or cleared. With scan capability, ssidName is left
                // alone.
                val connectedSsidCompletable: Completable =
                    if (flowInterface.hasWifiScanCapability()) {
                        Timber.a.b("HotspotConnection # hasWifiScanCapability so complete and do not touch ssidName")
                        CompletableEmpty.INSTANCE
                    } else {
                        viewModel.wifiDataSource
                            .getCurrentSsid()
                            .doOnSuccess(
                                ProductConnectionDispatchConsumer(
                                    6,
                                    ProductConnectionLambda(
                                        viewModel,
                                        8
                                    )
                                )
                            )
                            .ignoreElement()
                    }
                // The order is: connect, then the connectivity check, then the optional ssidName
                // check. The connected SSID is read only after all three complete.
                val waitEndOfSsidName =
                    waitEndOfConnectivityCheck.andThen(connectedSsidCompletable)
                val connectionCompletable =
                    connect.andThen(waitEndOfSsidName)
                val observeConnectedSsid =
                    viewModel.wifiDataSource.getConnectedSsid()
                // On success, the SSID goes to case 7. Failures in this whole first stage go to a
                // consumer around ProductConnectionFunction(1) and are then swallowed, so the flow
                // still reaches connectToWifi without an SSID.
                val connectedSsidName =
                    connectionCompletable.andThen(observeConnectedSsid)
                // Next, connectToWifi's product id runs case 1, and then device information is
                // read twice. The first read, through ProductConnectionFunction(2), yields the
                // SSID list stored by case 10; its errors reach case 9 and, like connectToWifi
                // errors, fail the returned completable. The second read, through
                // ProductConnectionFunction(0), yields the appliance information stored by case 6;
                // its errors go to Timber's e(Throwable) and are swallowed. The product id, the
                // pairing data and both getDeviceInformation calls are taken while the chain is
                // built, not at subscription.
                return connectedSsidName
                    .doOnSuccess(
                        ProductConnectionDispatchConsumer(
                            4,
                            ProductConnectionLambda(
                                viewModel,
                                7
                            )
                        )
                    )
                    .doOnError(
                        ProductConnectionDispatchConsumer(
                            5,
                            ProductConnectionFunction(1)
                        )
                    )
                    .ignoreElement()
                    .onErrorComplete()
                    .andThen(
                        service.connectToWifi(
                            viewModel.applianceInterface.productId,
                            flowInterface.pairingData
                        ).flatMapCompletable(
                            FunctionDispatcher<Any, CompletableSource>(
                                2,
                                ProductConnectionLambda(viewModel, 1)
                            )
                        )
                    ).l(500L, TimeUnit.MILLISECONDS)
                    .andThen(
                        viewModel.productConnectionInitializer.getDeviceInformation().doOnError(
                            ProductConnectionDispatchConsumer(
                                7,
                                ProductConnectionLambda(viewModel, 9)
                            )
                        ).flatMap(
                            FunctionDispatcher<Any, SingleSource<Any>>(
                                8,
                                ProductConnectionFunction(2)
                            )
                        )
                    ).doOnSuccess(
                        ProductConnectionDispatchConsumer(
                            8,
                            ProductConnectionLambda(
                                viewModel,
                                10
                            )
                        )
                    )
                    .doOnError(
                        ProductConnectionDispatchConsumer(
                            0,
                            BleTaskHandler(29)
                        )
                    )
                    .ignoreElement()
                    .andThen(
                        viewModel.productConnectionInitializer.getDeviceInformation().doOnError(
                            ProductConnectionDispatchConsumer(
                                1,
                                ProductConnectionLambda(viewModel, 5)
                            )
                        ).flatMap(
                            FunctionDispatcher<Any, SingleSource<Any>>(
                                1,
                                ProductConnectionFunction(0)
                            )
                        ).doOnSuccess(
                            ProductConnectionDispatchConsumer(
                                2,
                                ProductConnectionLambda(viewModel, 6)
                            )
                        ).doOnError(
                            ProductConnectionCallbackConsumer(
                                0,
                                `ProductConnectionViewModel$getApplianceInformation$4`(
                                    1,
                                    Timber.a,
                                    Timber.Forest::class.java,
                                    "e",
                                    "e(Ljava/lang/Throwable;)V",
                                    0
                                )
                            )
                        )
                            .ignoreElement()
                            .onErrorComplete()
                    )

            }

            4 -> {
                val error = input as Throwable
                // The throwable itself is unused. Only a registered actionsListener is told, and
                // with no listener this case does nothing.
                viewModel.actionsListener?.onError()

            }

            5 -> {
                val error = input as Throwable
                // Same handling as case 4; case 3 attaches it to the second device information
                // read.
                viewModel.actionsListener?.onError()

            }

            6 -> {
                val info = input as CommunicationApplianceInformation
                Timber.a.b("GetApplianceInformation Success -> MACAddress: " + info.macAddress + ", FirmwareVersion: " + info.wifiFirmwareVersion)
                // Only a successful second device information read reaches here, so a failed read
                // leaves applianceInformation as it was.
                viewModel.applianceInformation = info

            }

            7 -> {
                val ssidName = input as String
                Timber.a.b(j_2.a("ProductConnection # tryToUpdateCurrentSsidName # success: ", ssidName))
                // ssidName is replaced only by a successful connected-SSID read; a failed read
                // leaves it as it was.
                viewModel.ssidName = ssidName

            }

            8 -> {
                val wifiInfo = input as WifiInfo
                val state = viewModel.globalFlowInterface.pairingType
                // ssid is null for any pairing type other than Wifi, and that case always takes
                // the frequency check.
                val ssid = (state as? PairingType.Wifi)?.ssid
                val ssidName = viewModel.ssidName
                // The name is kept only when connected to a 2.4 GHz network that is not the product's one
                if (ssid == null || !matchesSsid(ssid, ssidName ?: "")) {
                    val frequency = wifiInfo.frequency
                    // For example, 2412 or 2437 MHz counts as 2.4 GHz and keeps the name. 2500 or
                    // 5180 MHz clears it, and so does an SSID that matches the product's, whatever
                    // the frequency.
                    val is2GHzConnected = frequency >= 2401 && frequency < 2500
                    if (is2GHzConnected) {
                        return Unit
                    }
                }
                Timber.a.b("HotspotConnection # SSID Name reset (" + viewModel.ssidName + ")")
                viewModel.ssidName = null

            }

            9 -> {
                val error = input as Throwable
                // Same handling as case 4; case 3 attaches it to the first device information
                // read, whose error still fails the chain.
                viewModel.actionsListener?.onError()

            }

            else -> {
                // This branch runs for caseIndex 10 and for any unlisted index. The cast cannot
                // check element types, so a list of other values fails only when an element is
                // used as a String.
                val ssids = input as List<String>
                viewModel.ssids = ssids
                Timber.a.b("ProductConnection # ssids retrieved " + viewModel.ssids)

            }
        }
        return Unit
    }

}
