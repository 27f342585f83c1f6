/*
 * Holds one of many small one-argument callbacks, chosen by the integer `kind` passed to the
 * constructor. `invoke` casts its argument to the type the selected branch expects, then does one
 * of four things: logs a Throwable through Timber, maps a value to a string or id, turns a Boolean
 * into an RxJava Completable, or returns an empty Observable. Nothing is stored between calls, so
 * one instance can be reused for its kind. A value of the wrong type fails the cast with a
 * ClassCastException before the branch does anything.
 */
package com.zensavo.dralalor.home.remote.robotcontrol

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import cc.branerex.robartsdk2.configuration.RobotIotConfiguration
import cc.branerex.robartsdk2.factory.BranerexSDKFactory
import com.zensavo.dralalor.LogMessages
import com.zensavo.dralalor.beans.dcp.StskResponse
import com.zensavo.dralalor.beans.branerex_local.LocalScheduleTask
import com.zensavo.dralalor.communication.receivers.actions.tuya.maps.toPaddedHex
import com.zensavo.dralalor.home.station.composable.StationControlActionState
import com.zensavo.dralalor.iot.tuya.mapper.TuyaScheduleMapper
import com.zensavo.dralalor.maintenance.MaintenanceListAccessoryData
import com.zensavo.dralalor.maintenance.data.Maintenance
import com.zensavo.moduser.api.user.repository.model.sharedmodel.Profile
import io.reactivex.Completable
import io.reactivex.internal.operators.completable.CompletableEmpty
import io.reactivex.internal.operators.observable.ObservableEmpty
import timber.log.Timber

/**
 * `kind` is fixed at construction and picks the branch on every call; any value outside 0 to 28,
 * including a negative one, falls through to the final branch, which expects a String.
 */
class RobotControlFunction1Dispatch(@JvmField val kind: Int) : Function1<Any?, Any?> {
    /**
     * The declared return type is Any, so the logging branches and the no-op branches hand back
     * Unit from their last expression.
     */
    override operator fun invoke(p1: Any?): Any {
        return when (kind) {
            0 -> {
                // Kinds 0 to 8 only log: each wraps the error in LogMessages.message with its own
                // prefix and returns Unit.
                val error = p1 as Throwable

                Timber.e(LogMessages.message("RemoteControlDuringCleaningViewModel # An error occurred while collecting back to base button visibility: ", error))
            }
            1 -> {
                val error = p1 as Throwable

                Timber.e(LogMessages.message("RemoteControlDuringCleaningViewModel # An error occurred while showing tooltips: ", error))
            }
            2 -> {
                val error = p1 as Throwable

                Timber.e(LogMessages.message("RemoteControlDuringCleaningViewModel # An error occurred while sending cleaning control command: ", error))
            }
            3 -> {
                val error = p1 as Throwable

                Timber.e(LogMessages.message("RemoteControlDuringCleaningViewModel # An error occurred while sending cleaning method command: ", error))
            }
            4 -> {
                val error = p1 as Throwable

                Timber.e(LogMessages.message("RemoteControlDuringCleaningViewModel # An error occurred while changing vacuum power: ", error))
            }
            5 -> {
                val error = p1 as Throwable

                Timber.e(LogMessages.message("RobotCommands # An error occurred while sending back to base command: ", error))
            }
            6 -> {
                val error = p1 as Throwable

                Timber.e(LogMessages.message("StationControl # Error while observing clean mop action state: ", error))
            }
            7 -> {
                val error = p1 as Throwable

                Timber.e(LogMessages.message("StationControl # Error while observing dry mop action state: ", error))
            }
            8 -> {
                val error = p1 as Throwable

                Timber.e(LogMessages.message("StationControl # Error while observing empty dust box action state: ", error))
            }
            9 -> {
                // Kinds 9 to 12 only cast their argument and return Unit, so passing the wrong
                // type is their only observable effect.
                val it = p1 as StationControlActionState.ButtonState
                Unit
            }
            10 -> {
                val it = p1 as StationControlActionState.ButtonState
                Unit
            }
            11 -> {
                val it = p1 as StationControlActionState.ButtonState
                Unit
            }
            12 -> {
                val it = p1 as StationControlActionState.ButtonState
                Unit
            }
            13 -> {
                val receiver = p1 as SemanticsPropertyReceiver
                Unit
            }
            14 -> {
                val error = p1 as Throwable

                // Unlike the other error branches, this one logs only the error's message and not
                // the Throwable, so if the message is null the text "null" is appended.
                Timber.e("IoT # Branerex # Fail to search and connect to IoT robot: " + error.message)
            }
            15 -> {
                val configuration = p1 as RobotIotConfiguration

                // Initialises the shared Branerex SDK instance with the configuration it was given.
                BranerexSDKFactory.getInstance().init(configuration)
            }
            16 -> {
                val stskResponse = p1 as StskResponse

                // A missing STSK becomes an empty string rather than null, so callers always get a
                // String.
                stskResponse.stsk ?: ""
            }
            17 -> {
                val profile = p1 as Profile

                // If either coupleId or its functionalId is null, the result is an empty string.
                profile.coupleId?.functionalId ?: ""
            }
            18 -> {
                val error = p1 as Throwable

                Timber.e(LogMessages.message("IoT # Branerex # Fail to get STSK: ", error))
            }
            19 -> {
                val error = p1 as Throwable

                Timber.e(LogMessages.message("IoT # Branerex # Fail to registerDevice: ", error))
            }
            20 -> {
                val result = p1 as Boolean

                // A true result yields a Completable that is already complete, while false yields
                // one that fails, so any chain built on it stops with the "Failed to register
                // device" exception.
                if (result) {
                    Timber.d("IoT # Branerex # Register device success")
                    CompletableEmpty.INSTANCE
                } else {
                    Timber.e("IoT # Branerex # Register device failed")
                    Completable.error(Exception("Failed to register device"))
                }
            }
            21 -> {
                val error = p1 as Throwable

                Timber.e(LogMessages.message("IoT # SEB # refreshTokensService # error while refreshing tokens ", error))
            }
            22 -> {
                val error = p1 as Throwable

                Timber.e(LogMessages.message("Tuya # TuyaIotManager # Fail to set customized mode to true on connection: ", error))
            }
            23 -> {
                val commandId = p1 as Int

                // Delegates to toPaddedHex with a width argument of 2 and returns its String.
                commandId.toPaddedHex(2)
            }
            24 -> {
                val schedule = p1 as LocalScheduleTask

                TuyaScheduleMapper.buildScheduleDps(schedule)
            }
            25 -> {
                val it = p1 as Maintenance.MaintenanceType
                Unit
            }
            26 -> {
                val it = p1 as Maintenance.MaintenanceType
                Unit
            }
            27 -> {
                // This cast allows null, unlike kinds 25 and 26, so a null type passes through and
                // Unit is returned.
                val type = p1 as Maintenance.MaintenanceType?
                Unit
            }
            28 -> {
                val accessory = p1 as MaintenanceListAccessoryData

                // Maps an accessory to its id, for example for keyed lookups or list keys.
                accessory.id
            }
            else -> {
                // The String is cast but not used, and the result is an Observable that completes
                // without emitting any item.
                val it = p1 as String

                ObservableEmpty.INSTANCE
            }
        }
    }
}
