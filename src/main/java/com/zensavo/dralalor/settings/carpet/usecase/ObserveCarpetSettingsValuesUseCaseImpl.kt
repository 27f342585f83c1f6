/*
 * Turns a callback-based result receiver into a Flow of carpet settings, with a fresh receiver for
 * each collection. The receiver is registered first, then the dispatcher's carpet-settings request
 * is awaited. Settings arrive later through onCarpetSettingsReceived and are sent into the flow.
 * The receiver is unregistered when the flow closes or the request fails. A null reply ends the
 * flow with an UnexpectedResultException.
 */
package com.zensavo.dralalor.settings.carpet.usecase

import android.content.Context
import com.zensavo.dralalor.beans.LocalAutoDustEmptyingFrequency
import com.zensavo.dralalor.beans.LocalCarpetSettings
import com.zensavo.dralalor.beans.LocalMopDryingDuration
import com.zensavo.dralalor.beans.LocalMopWashFrequency
import com.zensavo.dralalor.beans.LocalRobotFirmwareVersions
import com.zensavo.dralalor.beans.LocalRobotInfos
import com.zensavo.dralalor.beans.LocalRobotStatus
import com.zensavo.dralalor.beans.branerex_local.LocalWifiStatus
import com.zensavo.dralalor.communication.receivers.results.RobotInfoResultReceiver
import com.zensavo.dralalor.communication.rx.RobotInfoRxActionsDispatcher
import com.zensavo.dralalor.interfaces.results.RobotInfoResultInterface
import com.zensavo.dralalor.utils.exception.UnexpectedResultException
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.onFailure
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.rx2.await

class ObserveCarpetSettingsValuesUseCaseImpl(
    private val context: Context,
    private val robotInfoRxActionsDispatcher: RobotInfoRxActionsDispatcher
) : ObserveCarpetSettingsValuesUseCase {

    override fun invoke(): Flow<LocalCarpetSettings?> {
        return callbackFlow {
            lateinit var robotInfoResultReceiver: RobotInfoResultReceiver

            // Only onCarpetSettingsReceived does anything; every other callback is a no-op, so
            // other robot info results reaching this receiver are ignored.
            robotInfoResultReceiver = RobotInfoResultReceiver(context, object : RobotInfoResultInterface {

                override fun onFirmwareVersionsReceived(versions: LocalRobotFirmwareVersions?) = Unit
                override fun onAutoModeChanged(status: Boolean) = Unit
                override fun onRobotInfosReceived(robotInfos: LocalRobotInfos?) = Unit
                override fun onMapDisplayChanged(status: Boolean) = Unit
                override fun onFirmwareNameReceived(name: String?) = Unit
                override fun onMopWashFrequencyChanged(mopWashFrequency: LocalMopWashFrequency?) = Unit
                override fun onZoneListReceived(zoneList: ArrayList<*>?) = Unit
                override fun onSoundChanged(status: Boolean) = Unit
                override fun onRobotNameReceived(name: String?) = Unit
                override fun onRobotStatusReceived(status: LocalRobotStatus?) = Unit
                override fun onRoomListReceived(roomList: ArrayList<*>?) = Unit
                override fun onInfoRequestDone() = Unit
                override fun onNightModeChanged(status: Boolean) = Unit
                override fun onPetModeChanged(status: Boolean) = Unit
                override fun onVoiceChanged(status: Boolean) = Unit
                override fun onOptionalFlagReceived(optionalFlag: Boolean?) = Unit
                override fun onLedChanged(status: Boolean) = Unit
                override fun onChildLockChanged(status: Boolean) = Unit
                override fun onMopModeChanged(status: Boolean) = Unit
                override fun onWifiStatusReceived(wifiStatus: LocalWifiStatus?) = Unit
                override fun onAutoDustEmptyingFrequencyChanged(autoDustEmptyingFrequency: LocalAutoDustEmptyingFrequency?) = Unit
                override fun onDoNotDisturbChanged(status: Boolean) = Unit
                override fun onMopDryingDurationChanged(mopDryingDuration: LocalMopDryingDuration?) = Unit
                override fun onCarpetBoostChanged(status: Boolean) = Unit

                override fun onCarpetSettingsReceived(carpetSettings: LocalCarpetSettings?) {
                    if (carpetSettings != null) {
                        // trySend never suspends; if the channel is closed or its buffer is full,
                        // the failure closes the flow with that cause instead of dropping the
                        // value silently.
                        trySend(carpetSettings)
                            .onFailure { cause -> close(cause) }
                    } else {
                        // A null reply is treated as an error, so collectors get an exception
                        // rather than a null emission, even though the flow type allows null.
                        close(UnexpectedResultException("Carpet settings are null."))
                    }
                }
            })

            // Registering before the request is sent means a fast reply cannot arrive while nobody
            // is listening.
            robotInfoResultReceiver.register()

            try {
                // The Single's result is ignored; the settings themselves come back through the
                // receiver callback above.
                robotInfoRxActionsDispatcher.getCarpetSettingsSingle().await()
            } catch (e: Throwable) {
                // If the request fails, awaitClose below is never reached, so the receiver is
                // unregistered here and the error is rethrown to end the flow.
                robotInfoResultReceiver.unregister()
                throw e
            }

            // Suspends until the collector cancels or close() is called from the callback, then
            // unregisters the receiver; until then, repeated settings replies keep flowing.
            awaitClose {
                robotInfoResultReceiver.unregister()
            }
        }
    }
}
