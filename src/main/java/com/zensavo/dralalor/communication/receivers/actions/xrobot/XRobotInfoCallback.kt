/*
 * Wraps one of several reactions to robot-info events as a function object; the fixed caseIndex
 * picks which one runs on each invoke. Every branch runs against the shared receiver, casting the
 * argument to the type that branch expects; a wrong type throws ClassCastException. Case 0 only
 * filters, reading and advancing the receiver's lastCheckTime and returning a Boolean. The other
 * cases turn the argument into one or more sendResult calls under RobotInfosDictionary or
 * CleaningTaskDictionary keys; case 2 also clears the receiver's subscriber.
 */
package com.zensavo.dralalor.communication.receivers.actions.xrobot

import com.zensavo.dralalor.beans.LocalRobotAlert
import com.zensavo.dralalor.beans.LocalRobotFirmwareVersions
import com.zensavo.dralalor.beans.LocalRobotStatus
import com.zensavo.dralalor.beans.LocalRobotStatusValidity
import com.zensavo.dralalor.beans.localenum.LocalBatteryStatus
import com.zensavo.dralalor.beans.localenum.LocalCleaningMethod
import com.zensavo.dralalor.beans.localenum.LocalMopHumidificationLevel
import com.zensavo.dralalor.beans.localenum.LocalVacuumPower
import com.zensavo.dralalor.beans.localenum.RobotStatusMode
import com.zensavo.dralalor.communication.receivers.dictionary.CleaningTaskDictionary
import com.zensavo.dralalor.communication.receivers.dictionary.RobotInfosDictionary
import timber.log.Timber

class XRobotInfoCallback(
    private val receiver: XRobotInfoActionsReceiver,
    private val caseIndex: Int,
) : (Any?) -> Any? {

    override fun invoke(argument: Any?): Any? = when (caseIndex) {
        0 -> {
            receiver.run {
                // Invalid and Updating always pass. Valid passes only when its timestamp is not
                // older than lastCheckTime: with lastCheckTime 100, a status at 100 passes and one
                // at 99 is dropped.
                val toSend = when (val statusData = argument as LocalRobotStatusValidity) {
                    LocalRobotStatusValidity.Invalid,
                    LocalRobotStatusValidity.Updating -> true
                    is LocalRobotStatusValidity.Valid -> statusData.currentTimestamp >= lastCheckTime
                }

                // Only a newer valid status moves the last check time forward
                if (toSend) {
                    // The timestamp is read again through a smart cast, so Invalid and Updating
                    // statuses leave lastCheckTime unchanged.
                    if (argument is LocalRobotStatusValidity.Valid) {
                        lastCheckTime = argument.currentTimestamp
                    }
                }

                // This branch sends nothing; its Boolean is the value invoke returns.
                toSend
            }
        }

        1 -> receiver.run {
            val firmwareVersions = argument as LocalRobotFirmwareVersions
            val logName = RobotInfosDictionary.Results.GET_CURRENT_FIRMWARE_VERSION.key

            sendResult(firmwareVersions, logName)
        }

        2 -> receiver.run {
            // The subscriber is cleared before the lost-connection event is reported.
            subscriber = null

            sendResult(true, RobotInfosDictionary.Results.EVENT_ROBOT_LOST_CONNECTION.key)
        }

        3 -> receiver.run {
            when (val status = argument as LocalRobotStatusValidity) {
                is LocalRobotStatusValidity.Updating -> {

                    // An Updating status has no real status data, so a fixed one is built: mode
                    // UPGRADING, battery 100, charging CONNECTED and no alert.
                    sendResult(
                        LocalRobotStatus(
                            iotApplianceId = iotAppliance.assetId,
                            mode = RobotStatusMode.UPGRADING,
                            batteryLevel = 100,
                            chargingState = LocalBatteryStatus.CONNECTED,
                            currentGyroMapId = null,
                            vacuumPower = LocalVacuumPower.NORMAL,
                            mopHumidificationLevel = LocalMopHumidificationLevel.UNAVAILABLE,
                            cleaningMethod = LocalCleaningMethod.UNKNOWN,
                            alert = LocalRobotAlert.NoAlert,
                            isMopDetected = false,
                        ),
                        key = RobotInfosDictionary.Results.CHECK_STATUS.key,
                    )
                }

                is LocalRobotStatusValidity.Invalid -> {
                    // Invalid reuses the lost-connection key from case 2, but the subscriber is
                    // not cleared here.
                    sendResult(
                        true,
                        RobotInfosDictionary.Results.EVENT_ROBOT_LOST_CONNECTION.key,
                    )
                }

                is LocalRobotStatusValidity.Valid -> {
                    // A valid status yields two results in order: first the robot status, then the
                    // current cleaning task.
                    sendResult(
                        status.localRobotStatus,
                        RobotInfosDictionary.Results.CHECK_STATUS.key,
                    )
                    sendResult(
                        status.currentCleaningTask,
                        CleaningTaskDictionary.Results.GET_CLEANING_TASK.key,
                    )
                }
            }
        }

        4 -> receiver.run {
            val error = argument as Throwable

            // The consent failure is logged with applianceId, and the caller then gets false under
            // the consents key.
            Timber.e("ACME IoT # Error while sending consents for appliance ${iotAppliance.applianceId}: $error")
            sendResult(
                false,
                RobotInfosDictionary.Results.SEND_CONSENTS.key,
            )
        }

        else -> receiver.run {
            // Any caseIndex other than 0 to 4 lands here and expects a Throwable.
            val error = argument as Throwable

            Timber.e(error)
            // A failed firmware lookup is answered with null under the firmware-version key.
            sendResult(
                null,
                RobotInfosDictionary.Results.GET_CURRENT_FIRMWARE_VERSION.key,
            )
        }
    }
}
