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
    /**
     * One switch serves as every callback of the connection flow; the Rx wrappers pick a case by
     * index, so a case number must not change without updating every caller that builds it.
     */
    override fun invoke(p1: Any?): Any? {
        val e = viewModel
        when (caseIndex) {
            0 -> {
                val isConnected = p1 as Boolean
                val other = InternetConnectionState.Other
                val result: Single<InternetConnectionState> = when {
                    // Without a connection or with Wi-Fi off, no SSID is read and the state stored
                    // is Other.
                    isConnected && e.wifiDataSource.isWifiEnabled -> {
                        val e3 = FunctionDispatcher<Any, InternetConnectionState>(
                            5,
                            `ProductConnectionViewModel$storeInternetConnectivityState$1$1`.INSTANCE
                        )
                        // An SSID source that completes empty falls back to Other, so the stored
                        // state is always set.
                        e.wifiDataSource.getConnectedSsid()
                            .map(e3)
                            .toSingle(other)
                    }

                    else -> Single.just<InternetConnectionState>(other)
                }
                val consumer = ProductConnectionCallbackConsumer(
                    1,
                    `ProductConnectionViewModel$storeInternetConnectivityState$1$2`(e)
                )
                // Only the side effect of storing the state is needed, so the value is dropped and
                // a Completable is returned.
                return result.doOnSuccess(consumer).ignoreElement()

            }

            1 -> {
                val p = p1 as String
                // Without a selected appliance this stays empty and completes at once.
                var completable: Completable = CompletableEmpty.INSTANCE
                if (e.applianceSelection != null) {
                    Timber.a.b(j_2.a("ProductConnection # connected to product ", p))
                    val applianceProductId = e.applianceInterface.productId
                    // The stored selection is reloaded only when the connected product id differs
                    // from the current appliance's.
                    if (applianceProductId != p) {
                        Timber.a.b(
                            com.calverex.sdk.aistream.g_2.g(
                                "ProductConnection # need to update selected appliance for product id ",
                                ')',
                                p
                            )
                        )
                        completable = createSingle(
                            EmptyCoroutineContext,
                            `ProductConnectionViewModel$updateCurrentSelectedApplianceIfNecessary$1$1$1`(e, null)
                        )
                            .flatMap(
                                FunctionDispatcher<Any, SingleSource<Any>>(
                                    3,
                                    ConnectionStepHandler(p, 1)
                                )
                            )
                            .flatMapCompletable(
                                FunctionDispatcher<Any, CompletableSource>(
                                    4,
                                    ProductConnectionLambda(
                                        e,
                                        2
                                    )
                                )
                            )
                    }
                    // A failed selection update must not abort the connection flow, so its error
                    // completes instead.
                    completable = completable.onErrorComplete()
                }
                return completable

            }

            2 -> {
                val ai = p1 as ApplianceInterface<*>
                return createSingle(
                    EmptyCoroutineContext,
                    `ProductConnectionViewModel$updateCurrentSelectedApplianceIfNecessary$1$1$3$1`(e, ai, null)
                ).flatMapCompletable(
                    FunctionDispatcher<Any, CompletableSource>(6, ApplianceEditionLambda(16, e, ai))
                )

            }

            3 -> {
                val service = p1 as ProductConnectionContract.Service
                // The service is bound to the view model before connect() is called.
                service.attachViewModel(e)
                val connect = service.connect()
                val e2 = FunctionDispatcher<Any, CompletableSource>(
                    0,
                    ProductConnectionLambda(e, 0)
                )
                val observeConnectivity =
                    e.internetConnectivityReceiver.observeConnectivity()
                val waitEndOfConnectivityCheck =
                    observeConnectivity.flatMapCompletable(e2)
                val flowInterface = e.globalFlowInterface
                val connectedSsidCompletable: Completable =
                    if (flowInterface.hasWifiScanCapability()) {
                        Timber.a.b("HotspotConnection # hasWifiScanCapability so complete and do not touch ssidName")
                        CompletableEmpty.INSTANCE
                    } else {
                        e.wifiDataSource
                            .getCurrentSsid()
                            .doOnSuccess(
                                ProductConnectionDispatchConsumer(
                                    6,
                                    ProductConnectionLambda(
                                        e,
                                        8
                                    )
                                )
                            )
                            .ignoreElement()
                    }
                val waitEndOfSsidName =
                    waitEndOfConnectivityCheck.andThen(connectedSsidCompletable)
                // Order matters: connect first, then wait for the connectivity check, then read
                // the current SSID, and only then read the connected SSID.
                val connectionCompletable =
                    connect.andThen(waitEndOfSsidName)
                val observeConnectedSsid =
                    e.wifiDataSource.getConnectedSsid()
                val connectedSsidName =
                    connectionCompletable.andThen(observeConnectedSsid)
                // Failing to read the connected SSID is logged and swallowed so that connecting
                // the product to Wi-Fi still runs.
                return connectedSsidName
                    .doOnSuccess(
                        ProductConnectionDispatchConsumer(
                            4,
                            ProductConnectionLambda(
                                e,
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
                            e.applianceInterface.productId,
                            flowInterface.pairingData
                        ).flatMapCompletable(
                            FunctionDispatcher<Any, CompletableSource>(
                                2,
                                ProductConnectionLambda(e, 1)
                            )
                        )
                    ).l(500L, TimeUnit.MILLISECONDS)
                    .andThen(
                        e.productConnectionInitializer.getDeviceInformation().doOnError(
                            ProductConnectionDispatchConsumer(
                                7,
                                ProductConnectionLambda(e, 9)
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
                                e,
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
                        e.productConnectionInitializer.getDeviceInformation().doOnError(
                            ProductConnectionDispatchConsumer(
                                1,
                                ProductConnectionLambda(e, 5)
                            )
                        ).flatMap(
                            FunctionDispatcher<Any, SingleSource<Any>>(
                                1,
                                ProductConnectionFunction(0)
                            )
                        ).doOnSuccess(
                            ProductConnectionDispatchConsumer(
                                2,
                                ProductConnectionLambda(e, 6)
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

            // Cases 4, 5 and 9 ignore the error itself and only notify the listener, which may be
            // absent.
            4 -> {
                val error = p1 as Throwable
                e.actionsListener?.onError()

            }

            5 -> {
                val error = p1 as Throwable
                e.actionsListener?.onError()

            }

            6 -> {
                val info = p1 as CommunicationApplianceInformation
                Timber.a.b("GetApplianceInformation Success -> MACAddress: " + info.macAddress + ", FirmwareVersion: " + info.wifiFirmwareVersion)
                e.applianceInformation = info

            }

            7 -> {
                val ssidName = p1 as String
                Timber.a.b(j_2.a("ProductConnection # tryToUpdateCurrentSsidName # success: ", ssidName))
                e.ssidName = ssidName

            }

            8 -> {
                val wifiInfo = p1 as WifiInfo
                val state = e.globalFlowInterface.pairingType
                val ssid = (state as? PairingType.Wifi)?.ssid
                val ssidName = e.ssidName
                // The name is kept only when connected to a 2.4 GHz network that is not the product's one
                if (ssid == null || !matchesSsid(ssid, ssidName ?: "")) {
                    val frequency = wifiInfo.frequency
                    // Only 2401 to 2499 MHz counts as 2.4 GHz, so a 5 GHz connection always resets
                    // the stored name.
                    val is2GHzConnected = frequency >= 2401 && frequency < 2500
                    if (is2GHzConnected) {
                        return Unit
                    }
                }
                Timber.a.b("HotspotConnection # SSID Name reset (" + e.ssidName + ")")
                e.ssidName = null

            }

            9 -> {
                val error = p1 as Throwable
                e.actionsListener?.onError()

            }

            else -> {
                val ssids = p1 as List<String>
                e.ssids = ssids
                Timber.a.b("ProductConnection # ssids retrieved " + e.ssids)

            }
        }
        // Callbacks used only for their side effects return Unit.
        return Unit
    }

}
