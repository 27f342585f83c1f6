/*
 * Adapts one generic (Any?) -> Any? function to a dozen input shapes, with the branch chosen by
 * the kind fixed at construction. Most branches cast the incoming value to the expected type,
 * translate it (UI picker item to domain enum, configuration parameters to launch parameters,
 * epoch millis to a local date, focus state to a flag), hand the result to callback and return
 * Unit. Kinds 0, 7, 8 and the fallback instead return what the callback chain produces. A value of
 * the wrong type makes the cast throw, while a null callback throws in kinds 0 to 9, is skipped in
 * 10 and 11, and yields null in the fallback.
 */
package androidx.compose.animation.core

import androidx.compose.ui.focus.FocusState

import com.zensavo.dralalor.beans.localenum.LocalCleaningMethod
import com.zensavo.dralalor.beans.localenum.LocalMopHumidificationLevel
import com.zensavo.dralalor.beans.localenum.LocalVacuumPower
import com.zensavo.dralalor.home.remote.cleaningconfiguration.RemoteCleaningConfigurationContract.RemoteCleaningConfigurationParameters
import com.zensavo.dralalor.home.remote.cleaningconfiguration.RemoteCleaningConfigurationContract.RemoteCleaningConfigurationParameters.CustomizedCleaningAvailability
import com.zensavo.dralalor.home.remote.cleaningconfiguration.RemoteCleaningConfigurationContract.RemoteCleaningConfigurationParameters.DeepModeAvailability
import com.zensavo.dralalor.home.remote.cleaningconfiguration.RemoteCleaningConfigurationContract.RemoteCleaningConfigurationParameters.MopHumidificationAvailability
import com.zensavo.dralalor.home.remote.cleaningconfiguration.RemoteCleaningConfigurationContract.RemoteCleaningConfigurationParameters.VacuumPowerAvailability
import com.zensavo.dralalor.home.remote.cleaningconfiguration.RemoteCleaningConfigurationContract.RemoteCleaningConfigurationParameters.WorkModeAvailability
import com.zensavo.dralalor.home.remote.composable.CleaningMethodItem
import com.zensavo.dralalor.home.remote.composable.MopHumidificationPickerItem
import com.zensavo.dralalor.home.remote.composable.RemoteBottomSheetButtonItem
import com.zensavo.dralalor.home.remote.composable.VacuumPowerPickerItem
import com.zensavo.dralalor.home.remote.robotactions.RemoteRobotActions
import com.zensavo.dralalor.map.permanent.launchcleaning.MapLaunchCleaningContract.CustomCleaningParameters

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import java.time.Instant
import java.time.ZoneId
import java.util.Date

/**
 * kind is a val, so one instance always takes the same branch; callback may be null without
 * failing only in kinds 10, 11 and the fallback.
 */
class h(
    val kind: Int,
    val callback: ((Any?) -> Any?)?
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        // Returns the callback's own result rather than Unit; a null or non-Long value fails the
        // cast.
        0 -> callback!!(value as Long)
        1 -> {
            val value = (value as RemoteBottomSheetButtonItem)

            // Each button item maps to the robot action of the same name.
            callback!!(
                when (value) {
                    is RemoteBottomSheetButtonItem.Start -> RemoteRobotActions.START
                    is RemoteBottomSheetButtonItem.Spot -> RemoteRobotActions.SPOT
                    is RemoteBottomSheetButtonItem.Localize -> RemoteRobotActions.LOCALIZE
                }
            )
            Unit
        }
        2 -> {
            val value = (value as CleaningMethodItem)

            callback!!(
                when (value) {
                    // Names do not line up one to one: AUTO becomes RANDOM and EXPRESS becomes
                    // SMALL_ROOM_CLEAN, so check this table whenever either enum changes.
                    CleaningMethodItem.AUTO -> LocalCleaningMethod.RANDOM
                    CleaningMethodItem.SMART -> LocalCleaningMethod.SMART
                    CleaningMethodItem.EXPRESS -> LocalCleaningMethod.SMALL_ROOM_CLEAN
                    CleaningMethodItem.WALL_FOLLOW -> LocalCleaningMethod.WALL_FOLLOW
                }
            )
            Unit
        }
        3 -> {
            // Picker values here and in kind 4 map to the domain constant of the same name.
            val value = (value as VacuumPowerPickerItem)

            callback!!(
                when (value) {
                    VacuumPowerPickerItem.QUIET -> LocalVacuumPower.QUIET
                    VacuumPowerPickerItem.BOOST -> LocalVacuumPower.BOOST
                    VacuumPowerPickerItem.ECO -> LocalVacuumPower.ECO
                    VacuumPowerPickerItem.NORMAL -> LocalVacuumPower.NORMAL
                }
            )
            Unit
        }
        4 -> {
            val value = (value as MopHumidificationPickerItem)

            callback!!(
                when (value) {
                    MopHumidificationPickerItem.DRY -> LocalMopHumidificationLevel.DRY
                    MopHumidificationPickerItem.LOW -> LocalMopHumidificationLevel.LOW
                    MopHumidificationPickerItem.MEDIUM -> LocalMopHumidificationLevel.MEDIUM
                    MopHumidificationPickerItem.HIGH -> LocalMopHumidificationLevel.HIGH
                }
            )
            Unit
        }
        5 -> {
            val value = (value as RemoteCleaningConfigurationParameters)

            // Rebuilds each of the five availability fields in the launch contract's types:
            // Available carries over its enabled flag, vacuum power or mop humidification, and
            // Unavailable maps to the matching Unavailable object.
            callback!!(
                CustomCleaningParameters(
                    customizedCleaningAvailability = when (val availability = value.customizedCleaningAvailability) {
                        is CustomizedCleaningAvailability.Available -> CustomCleaningParameters.CustomizedCleaningAvailability.Available(availability.isEnabled)
                        is CustomizedCleaningAvailability.Unavailable -> CustomCleaningParameters.CustomizedCleaningAvailability.Unavailable
                    },
                    deepModeAvailability = when (val availability = value.deepModeAvailability) {
                        is DeepModeAvailability.Available -> CustomCleaningParameters.DeepModeAvailability.Available(availability.isEnabled)
                        is DeepModeAvailability.Unavailable -> CustomCleaningParameters.DeepModeAvailability.Unavailable
                    },
                    workModeAvailability = when (val availability = value.workModeAvailability) {
                        is WorkModeAvailability.Available -> CustomCleaningParameters.WorkModeAvailability.Available(availability.isEnabled)
                        is WorkModeAvailability.Unavailable -> CustomCleaningParameters.WorkModeAvailability.Unavailable
                    },
                    vacuumPowerAvailability = when (val availability = value.vacuumPowerAvailability) {
                        is VacuumPowerAvailability.Available -> CustomCleaningParameters.VacuumPowerAvailability.Available(availability.vacuumPower)
                        is VacuumPowerAvailability.Unavailable -> CustomCleaningParameters.VacuumPowerAvailability.Unavailable
                    },
                    mopHumidificationAvailability = when (val availability = value.mopHumidificationAvailability) {
                        is MopHumidificationAvailability.Available -> CustomCleaningParameters.MopHumidificationAvailability.Available(availability.mopHumidification)
                        is MopHumidificationAvailability.Unavailable -> CustomCleaningParameters.MopHumidificationAvailability.Unavailable
                    }
                )
            )
            Unit
        }
        6 -> {
            val state = value as FocusState
            // Only the hasFocus flag reaches the callback; the rest of the FocusState is dropped.
            callback!!(state.hasFocus)
            Unit
        }
        7 -> {
            val input = value
            // The callback must return a Completable; the original input, not the callback result,
            // goes through Observable.D into that Completable's h member, whose result is
            // returned.
            val value = (callback!!(value) as Completable)

            value.h(Observable.D(input))
        }
        8 -> {
            val input = value
            // Same pattern as kind 7, using Single.i and the j member instead.
            val value = (callback!!(value) as Completable)

            value.j(Single.i(input))
        }
        9 -> {
            val value = (value as String)
            // Unlike kind 10, a null callback throws here.
            callback!!(value)
            Unit
        }
        10 -> {
            val value = (value as String)
            // A null callback makes this branch do nothing but still return Unit.
            callback?.invoke(value)
            Unit
        }
        11 -> {
            val value = value as Long
            // Reads the Long as epoch milliseconds and takes the calendar date in the default
            // zone; 0 gives 1970-01-01 in UTC but 1969-12-31 in any zone west of UTC.
            callback?.invoke(
                Instant.ofEpochMilli(Date(value).time).atZone(ZoneId.systemDefault()).toLocalDate()
            )
            Unit
        }
        else -> {
            // Reached for any kind outside 0 to 11; this cast sits outside the try, so a
            // non-Throwable input still throws.
            val throwable = (value as Throwable)

            // Returns the callback's Throwable only when its message equals the input's message or
            // the input's toString(); for IllegalStateException("x") either "x" or
            // "java.lang.IllegalStateException: x" matches, anything else gives null.
            try {
                (callback!!(value) as Throwable).takeIf { it.message == throwable.message || it.message == throwable.toString() }
            } catch (e: Throwable) {
                // A null callback, a null or non-Throwable result, or an exception from the
                // callback all end here as null.
                null // ignore
            }
        }
    }
}
