/*
 * Decides when called how a Tuya appliance connects. If the SDK's device data knows the device, it
 * fetches the appliance's capabilities and then its compatibilities. Each result goes through
 * doOnSuccess to TuyaOtaRefreshFunction kinds 1 and 2, which store it in the manager's per-device
 * data. Otherwise it returns a failing Completable whose error type follows the manager's current
 * authentication status.
 */
package com.zensavo.modiottuya.communication

import com.calverex.smart.home.sdk.ThingHomeSdk
import io.reactivex.Completable
import timber.log.Timber
import java.util.concurrent.Callable

/**
 * [Callable] emitting a [Completable] that loads the capabilities and compatibilities of a paired Tuya device,
 * or fails when the device isn't paired to the current Tuya user.
 */
class TuyaConnectCallable(
    val deviceId: String,
    val manager: TuyaIotCommunicationManager,
    val applianceId: String,
) : Callable<Completable> {

    override fun call(): Completable {
        // A null DeviceBean means the device is absent from the signed-in user's SDK data, which
        // is treated as not paired.
        return if (ThingHomeSdk.getDataInstance().getDeviceBean(deviceId) != null) {
            // ignoreElement drops the fetched values so only completion or error flows on, and a
            // failed capabilities fetch skips the compatibilities fetch.
            manager.applianceCapabilitiesRepository.getCapabilities(applianceId)
                .doOnSuccess(FunctionConsumer(2, TuyaOtaRefreshFunction(manager, deviceId, 1)))
                .ignoreElement()
                .andThen(
                    manager.applianceCapabilitiesRepository.getCompatibilities(applianceId)
                        .doOnSuccess(FunctionConsumer(3, TuyaOtaRefreshFunction(manager, deviceId, 2))).ignoreElement(),
                )
        } else {
            Timber.e("Tuya # Connect Tuya device -> $deviceId: Not paired to current authenticated Tuya User! (user status: ${manager.authenticationStatusRelay.value})")
            // Only AUTHENTICATED gives TuyaDeviceNotPairedException; any other status, IN_PROGRESS
            // or null included, gives IllegalStateException.
            if (manager.authenticationStatusRelay.value == TuyaIotCommunicationManager.TuyaAuthenticationStatus.AUTHENTICATED) {
                Completable.error(TuyaDeviceNotPairedException("Tuya device $deviceId is not paired to the current authenticated Tuya user!"))
            } else {
                Completable.error(IllegalStateException("Tuya user is not authenticated!"))
            }
        }
    }
}
