/*
 * Turns results of robot status and settings requests into messages sent back through a
 * TuyaRobotInfoActionsReceiver. Each instance is built with a fixed index, and invoke casts the
 * payload to the type that index expects. It then forwards the payload, or a fallback value, under
 * the matching result key with sendResult. Every failure index logs the Throwable with Timber
 * before answering, so listeners get a reply on the key they wait on.
 */
package app.callbacks2

import com.zensavo.dralalor.LogMessages
import com.zensavo.dralalor.beans.LocalCarpetSettings
import com.zensavo.dralalor.beans.LocalRobotAlert
import com.zensavo.dralalor.beans.LocalRobotFirmwareVersions
import com.zensavo.dralalor.beans.LocalRobotStatus
import com.zensavo.dralalor.beans.LocalRobotStatusValidity
import com.zensavo.dralalor.beans.localenum.LocalBatteryStatus
import com.zensavo.dralalor.beans.localenum.LocalCleaningMethod
import com.zensavo.dralalor.beans.localenum.LocalCleaningPropertiesSource
import com.zensavo.dralalor.beans.localenum.LocalStationMode
import com.zensavo.dralalor.beans.localenum.LocalStrategyMode
import com.zensavo.dralalor.beans.localenum.LocalWorkMode
import com.zensavo.dralalor.beans.localenum.LocalMopHumidificationLevel
import com.zensavo.dralalor.beans.localenum.LocalVacuumPower
import com.zensavo.dralalor.beans.localenum.RobotStatusMode
import com.zensavo.dralalor.communication.receivers.actions.tuya.TuyaRobotInfoActionsReceiver
import com.zensavo.dralalor.communication.receivers.dictionary.CleaningTaskDictionary
import com.zensavo.dralalor.communication.receivers.dictionary.RobotInfosDictionary
import com.zensavo.dralalor.iot.tuya.appliancecapability.DralaLorCapability
import com.zensavo.modiottuya.appliancecapabilities.universalcapability.UniversalCapability
import timber.log.Timber

/** Robot status and settings callbacks of [TuyaRobotInfoActionsReceiver]; [index] selects which result is handled. */
class RobotInfoCallback(val receiver: TuyaRobotInfoActionsReceiver, val index: Int): Function1<Any?, Unit> {

    /**
     * A payload whose type does not match the index throws ClassCastException at the cast. Indexes
     * 10 and above, and negative ones, fall to the firmware-versions branch.
     */
    override fun invoke(payload: Any?) {
        when (index) {
            0 -> {
                val result = payload as Throwable
                Timber.e(LogMessages.concat("Tuya # RobotCheckStatus # ERROR -> Send EVENT_ROBOT_LOST_CONNECTION: ", result))
                // Clears the receiver's subscription before reporting the lost connection, so the
                // receiver holds no subscription once this error arrives.
                receiver.subscription = null
                receiver.sendResult(true, RobotInfosDictionary.Results.EVENT_ROBOT_LOST_CONNECTION.key)
            }
            1 -> {
                // Null is handled like Invalid and reports a lost connection. Updating gets a
                // fixed placeholder status in UPGRADING mode for the appliance's assetId, so
                // CHECK_STATUS listeners still receive a status while the robot updates.
                val result = payload as LocalRobotStatusValidity?
                when (result) {
                    is LocalRobotStatusValidity.Invalid, null -> receiver.sendResult(true, RobotInfosDictionary.Results.EVENT_ROBOT_LOST_CONNECTION.key)
                    is LocalRobotStatusValidity.Updating -> receiver.sendResult(LocalRobotStatus(
                            receiver.iotAppliance.assetId, RobotStatusMode.UPGRADING, 100, LocalBatteryStatus.CONNECTED, null, LocalVacuumPower.NORMAL,
                            LocalMopHumidificationLevel.UNAVAILABLE, LocalCleaningPropertiesSource.UNKNOWN, LocalCleaningMethod.UNKNOWN, LocalStrategyMode.UNKNOWN, LocalStationMode.INACTIVE, LocalWorkMode.UNKNOWN, false, LocalRobotAlert.NoAlert, false), RobotInfosDictionary.Results.CHECK_STATUS.key)
                    is LocalRobotStatusValidity.Valid -> {
                        // A valid status yields two results in this order: first the status on
                        // CHECK_STATUS, then the current cleaning task on the cleaning-task
                        // dictionary's GET_CLEANING_TASK key.
                        receiver.sendResult(result.localRobotStatus, RobotInfosDictionary.Results.CHECK_STATUS.key)
                        receiver.sendResult(result.currentCleaningTask, CleaningTaskDictionary.Results.GET_CLEANING_TASK.key)
                    }
                }
            }
            // Indexes 2 to 5 are failures of setting commands, and each answers false on the key
            // of the setting that could not be applied.
            2 -> {
                val result = payload as Throwable
                Timber.e(LogMessages.concat("Tuya # Settings # ChildLock # Fail to set ChildLock: ", result))
                receiver.sendResult(false, RobotInfosDictionary.Results.SET_CHILD_LOCK_ENABLED.key)
            }
            3 -> {
                val result = payload as Throwable
                Timber.e(LogMessages.concat("Tuya # Settings # MopsExtension # Fail to set MopsExtensionState: ", result))
                receiver.sendResult(false, RobotInfosDictionary.Results.SET_MOPS_EXTENSION_STATE.key)
            }
            4 -> {
                val result = payload as Throwable
                Timber.e(LogMessages.concat("Tuya # Settings # AutoBoost # Fail to set AutoBoost: ", result))
                receiver.sendResult(false, RobotInfosDictionary.Results.SET_AUTO_BOOST_ENABLED.key)
            }
            5 -> {
                val result = payload as Throwable
                Timber.e(LogMessages.concat("Tuya # Settings # AvoidCarpets # Fail to set AvoidCarpets: ", result))
                receiver.sendResult(false, RobotInfosDictionary.Results.SET_AVOID_CARPETS.key)
            }
            // Indexes 6 and 8 are handled the same way, passing the carpet settings, possibly
            // null, on GET_CARPET_SETTINGS.
            6 -> {
                val result = payload as LocalCarpetSettings?
                receiver.sendResult(result, RobotInfosDictionary.Results.GET_CARPET_SETTINGS.key)
            }
            7 -> {
                // Reports true only when the first ChildLock among the capabilities equals On. A
                // list with no ChildLock gives null from firstOrNull and therefore false, and the
                // !! throws on a null list.
                val result = payload as List<UniversalCapability>?
                receiver.sendResult(result!!.filterIsInstance<DralaLorCapability.ChildLock>().firstOrNull() == DralaLorCapability.ChildLock.On, RobotInfosDictionary.Results.IS_CHILD_LOCK_ENABLED.key)
            }
            8 -> {
                val result = payload as LocalCarpetSettings?
                receiver.sendResult(result, RobotInfosDictionary.Results.GET_CARPET_SETTINGS.key)
            }
            // A firmware version failure answers null on the same key that the success branch
            // below uses.
            9 -> {
                val result = payload as Throwable
                Timber.e(result)
                receiver.sendResult(null, RobotInfosDictionary.Results.GET_CURRENT_FIRMWARE_VERSION.key)
            }
            else -> {
                val result = payload as LocalRobotFirmwareVersions?
                receiver.sendResult(result, RobotInfosDictionary.Results.GET_CURRENT_FIRMWARE_VERSION.key)
            }
        }
    }
    
}
