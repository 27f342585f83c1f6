/*
 * Turns the robot's broadcast results into a cold Flow of the child lock state. On collection, it
 * registers a RobotInfoResultReceiver whose callback forwards only onOptionalFlagReceived values
 * and ignores every other callback. It then sends a request through the dispatcher's Rx Single and
 * awaits it. Emissions come from the callback, not from the Single's own result. The receiver is
 * cleaned up either when the request fails or when the collector stops.
 */
package com.zensavo.dralalor.settings.comfort.usecase

import android.content.Context

import com.zensavo.dralalor.beans.LocalAutoDustEmptyingFrequency
import com.zensavo.dralalor.beans.LocalCarpetSettings
import com.zensavo.dralalor.beans.LocalMopDryingDuration
import com.zensavo.dralalor.beans.LocalMopWashFrequency
import com.zensavo.dralalor.beans.LocalRobotFirmwareVersions
import com.zensavo.dralalor.beans.LocalRobotInfos
import com.zensavo.dralalor.beans.LocalRobotStatus
import com.zensavo.dralalor.beans.branerex_local.LocalWifiStatus
import com.zensavo.dralalor.communication.receivers.results.AbsResultsReceiver
import com.zensavo.dralalor.communication.receivers.results.RobotInfoResultReceiver
import com.zensavo.dralalor.communication.rx.RobotInfoRxActionsDispatcher
import com.zensavo.dralalor.interfaces.results.RobotInfoResultInterface

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.onFailure
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.rx2.await

class ObserveIsChildLockEnabledUseCaseImpl(
    private val context: Context,
    private val robotInfoRxActionsDispatcher: RobotInfoRxActionsDispatcher
) : ObserveIsChildLockEnabledUseCase {

    /**
     * Each collection builds its own receiver and sends its own request, so two collectors mean
     * two registrations and two requests.
     */
    override fun invoke(): Flow<Boolean?> {
        return callbackFlow<Boolean?> {
            // This is a nullable var so that the failure path and awaitClose release the same
            // receiver.
            var receiver: AbsResultsReceiver? = null
            val callback = object : RobotInfoResultInterface {
                override fun onWifiStatusReceived(wifiStatus: LocalWifiStatus?) {}
                override fun onNightModeChanged(nightMode: Boolean) {}
                override fun onPetModeChanged(petMode: Boolean) {}
                override fun onDoNotDisturbChanged(doNotDisturb: Boolean) {}
                override fun onRoomListReceived(roomList: ArrayList<*>?) {}
                override fun onZoneListReceived(zones: ArrayList<*>?) {}
                override fun onRobotInfosReceived(infos: LocalRobotInfos?) {}
                override fun onMapDisplayChanged(mapDisplay: Boolean) {}
                override fun onVoiceChanged(voice: Boolean) {}
                override fun onSoundChanged(sound: Boolean) {}
                override fun onInfoRequestDone() {}
                override fun onRobotNameReceived(name: String?) {}
                override fun onRobotStatusReceived(status: LocalRobotStatus?) {}
                override fun onFirmwareNameReceived(name: String?) {}
                override fun onFirmwareVersionsReceived(versions: LocalRobotFirmwareVersions?) {}
                override fun onCarpetBoostChanged(carpetBoost: Boolean) {}
                override fun onCarpetSettingsReceived(settings: LocalCarpetSettings?) {}
                override fun onAutoModeChanged(auto: Boolean) {}
                override fun onLedChanged(led: Boolean) {}
                override fun onAutoDustEmptyingFrequencyChanged(frequency: LocalAutoDustEmptyingFrequency?) {}
                override fun onMopModeChanged(mopMode: Boolean) {}
                override fun onMopDryingDurationChanged(duration: LocalMopDryingDuration?) {}
                override fun onMopWashFrequencyChanged(washFrequency: LocalMopWashFrequency?) {}
                override fun onChildLockChanged(childLock: Boolean) { /* Nothing to do */ }
                override fun onOptionalFlagReceived(isEnabled: Boolean?) {
                    // A null isEnabled is passed on as null; if the channel rejects the value, the
                    // flow is closed with the failure's cause, if there is one.
                    trySend(isEnabled).onFailure { close(it) }
                }
            }
            receiver = RobotInfoResultReceiver(context, callback)
            // The receiver is registered before the request is sent, so an answer that arrives
            // right after the request cannot be missed.
            receiver?.register()
            // Requests the current state; the answer arrives through the callback
            try {
                robotInfoRxActionsDispatcher.isChildLockEnabledSingle().await()
            } catch (e: Throwable) {
                // awaitClose is never reached on this path, so the receiver must be released here
                // before the rethrown error ends the flow.
                receiver?.cleanup()
                throw e
            }
            // Suspends until the collector cancels or the channel closes, keeping the receiver
            // registered for later updates in the meantime.
            awaitClose {
                receiver?.cleanup()
            }
        }
    }
}
