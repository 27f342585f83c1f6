/*
 * Turns in-process remote-control broadcasts (clean, stop, charge, spot and set vacuum power) into
 * SDK commands sent through the default connector. Each outcome is published as a boolean under
 * the matching result key: true when the SDK reports a command id, false on error. Clean takes an
 * optional map id, vacuum power and area ids from the intent extras. Set vacuum power sends only
 * the parameter part of the mapped set. Spot ignores the extras and sends a fixed boost
 * spot-cleaning task through the mapper.
 */
package com.zensavo.dralalor.communication.receivers.actions.branerex

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import cc.branerex.robartsdk2.commands.CleanRobotCommand
import cc.branerex.robartsdk2.commands.GoHomeRobotCommand
import cc.branerex.robartsdk2.commands.SetCleaningParameterSetRobotCommand
import cc.branerex.robartsdk2.commands.StopRobotCommand
import cc.branerex.robartsdk2.datatypes.CleaningMode
import cc.branerex.robartsdk2.datatypes.CleaningParameterSet
import cc.branerex.robartsdk2.datatypes.CommandId
import cc.branerex.robartsdk2.datatypes.RequestCallbackWithCommandID
import cc.branerex.robartsdk2.datatypes.Task
import cc.branerex.robartsdk2.factory.BranerexSDKFactory

import com.zensavo.dralalor.beans.localenum.LocalCleaningMode
import com.zensavo.dralalor.beans.localenum.LocalStrategyMode
import com.zensavo.dralalor.beans.localenum.LocalVacuumPower
import com.zensavo.dralalor.beans.branerex_local.LocalTask
import com.zensavo.dralalor.communication.receivers.actions.AbsActionsReceiver
import com.zensavo.dralalor.communication.receivers.dictionary.RemoteDictionary
import com.zensavo.dralalor.utils.LogUtils
import com.zensavo.dralalor.utils.BranerexMapper

class BranerexRemoteActionsReceiver(context: Context) : AbsActionsReceiver(context) {


    /**
     * These five actions are the ones handleIntentReceived branches on, and the filter limits
     * delivery to local broadcasts inside the app.
     */
    override fun registerBroadcastReceiver(receiver: BroadcastReceiver) {
        val intentFilter = IntentFilter()
        intentFilter.addAction(RemoteDictionary.Actions.CLEAN.key)
        intentFilter.addAction(RemoteDictionary.Actions.STOP.key)
        intentFilter.addAction(RemoteDictionary.Actions.CHARGE.key)
        intentFilter.addAction(RemoteDictionary.Actions.SPOT.key)
        intentFilter.addAction(RemoteDictionary.Actions.SET_VACUUM_POWER.key)

        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, intentFilter)
    }

    override fun handleIntentReceived(intentReceived: Intent) {
        val action = intentReceived.action

        if (action == RemoteDictionary.Actions.CLEAN.key) {
            // The map id is read as a Long with -1 as the default and narrowed to Int; a missing
            // extra therefore reaches robotCleanAction as -1.
            val mapId = intentReceived.getLongExtra(RemoteDictionary.Arguments.MAP_ID.key, -1L).toInt()
            // The vacuum power is optional here: it is mapped to a CleaningParameterSet when the
            // extra is present and becomes null otherwise, leaving the task without a parameter
            // set.
            val vacuumPower = if (intentReceived.hasExtra(RemoteDictionary.Arguments.VACUUM_POWER.key))
                BranerexMapper.mapToBranerexVacuumPower(intentReceived.getSerializableExtra(RemoteDictionary.Arguments.VACUUM_POWER.key)
                        as LocalVacuumPower)
            else null
            // The area ids are expected as a serialized Array<Int>; when the extra is absent, null
            // is passed and the task carries no area restriction.
            val roomsId = if (intentReceived.hasExtra(RemoteDictionary.Arguments.AREAS_IDS.key))
                intentReceived.getSerializableExtra(RemoteDictionary.Arguments.AREAS_IDS.key)
                        as Array<Int>
            else null
            robotCleanAction(mapId, vacuumPower, roomsId)
        } else if (action == RemoteDictionary.Actions.STOP.key) {
            robotStopAction()
        } else if (action == RemoteDictionary.Actions.CHARGE.key) {
            goHomeRobotCommand()
        } else if (action == RemoteDictionary.Actions.SPOT.key) {
            robotSpotAction()
        } else if (action == RemoteDictionary.Actions.SET_VACUUM_POWER.key) {
            // The vacuum power extra is mapped to a full CleaningParameterSet, and
            // robotSetSuctionSystem then sends only its cleaningParam.
            robotSetSuctionSystem(BranerexMapper.mapToBranerexVacuumPower(
                    intentReceived.getSerializableExtra(RemoteDictionary.Arguments.VACUUM_POWER.key)
                            as LocalVacuumPower))
        }
    }

    /**
     * Builds one Task from the optional inputs and reports the result under the CLEAN result key.
     */
    private fun robotCleanAction(mapId: Int, parameterSet: CleaningParameterSet?, areaIds: Array<Int>?) {
        val taskBuilder = Task.Builder()
        parameterSet?.let { taskBuilder.setCleaningParameterSet(it) }
        // Any id of 0 or more selects map cleaning; for example, mapId 3 gives
        // CLEANING_MODE_CLEAN_MAP with map 3, while -1 gives start-or-continue with no map set.
        if (mapId > -1) {
            taskBuilder.mode = CleaningMode.CLEANING_MODE_CLEAN_MAP
            taskBuilder.setMapId(mapId)
        } else {
            taskBuilder.mode = CleaningMode.CLEANING_MODE_START_OR_CONTINUE
        }
        // An empty array is treated like a missing one, so no area ids are set and the whole
        // selected scope is cleaned.
        areaIds?.let { if (it.isNotEmpty()) taskBuilder.setAreaIds(it.toList()) }
        // The strategy is always the mapped NONE value, whatever the intent carried.
        taskBuilder.strategyMode = BranerexMapper.mapToBranerexStrategyMode(LocalStrategyMode.NONE)

        BranerexSDKFactory.getInstance().defaultAICUConnector.sendCommand(CleanRobotCommand(taskBuilder.build(), object : RequestCallbackWithCommandID {
            override fun onError(throwable: Exception) {
                publishResults(RemoteDictionary.Results.CLEAN.key, false)
                LogUtils.log("CleanRobotCommand error", throwable.message)
            }

            // True is published once the command id arrives; nothing later in the robot's progress
            // is reported by this callback.
            override fun onCommandIdReceived(commandId: CommandId) {
                publishResults(RemoteDictionary.Results.CLEAN.key, true)
                LogUtils.log("CleanRobotCommand OK", "SUCCESS")
            }
        }))
    }

    /**
     * Only the cleaningParam part of the set is sent, so the rest of the CleaningParameterSet is
     * unused here.
     */
    private fun robotSetSuctionSystem(newParam: CleaningParameterSet) {
        BranerexSDKFactory.getInstance().defaultAICUConnector.sendCommand(
                SetCleaningParameterSetRobotCommand(newParam.cleaningParam,
                        object : RequestCallbackWithCommandID {
                            override fun onError(throwable: Exception) {
                                publishResults(RemoteDictionary.Results.SET_VACUUM_POWER.key,
                                        false)
                                LogUtils.log("SetCleaningParameterSetRobotCommand error", throwable.message)
                            }

                            override fun onCommandIdReceived(commandId: CommandId) {
                                publishResults(RemoteDictionary.Results.SET_VACUUM_POWER.key,
                                        true)
                            }
                        }))
    }

    /**
     * The stop outcome is published under the STOP result key: false with a log on error, true
     * once a command id is received.
     */
    private fun robotStopAction() {
        BranerexSDKFactory.getInstance().defaultAICUConnector.sendCommand(
                StopRobotCommand(object : RequestCallbackWithCommandID {
                    override fun onError(throwable: Exception) {
                        publishResults(RemoteDictionary.Results.STOP.key, false)
                        LogUtils.log("StopRobotCommand error", throwable.message)
                    }

                    override fun onCommandIdReceived(commandId: CommandId) {
                        LogUtils.log("StopRobotCommand", "Stop Command is done")
                        publishResults(RemoteDictionary.Results.STOP.key, true)
                    }
                }))
    }

    /**
     * Sends the robot to its dock and reports the outcome under the CHARGE result key.
     */
    private fun goHomeRobotCommand() {
        BranerexSDKFactory.getInstance().defaultAICUConnector.sendCommand(
                GoHomeRobotCommand(object : RequestCallbackWithCommandID {
                    override fun onError(throwable: Exception) {
                        publishResults(RemoteDictionary.Results.CHARGE.key, false)
                        LogUtils.log("goHomeRobotCommand error", throwable.message)
                    }

                    override fun onCommandIdReceived(commandId: CommandId) {
                        LogUtils.log("goHomeRobotCommand", "Go Home is done")
                        publishResults(RemoteDictionary.Results.CHARGE.key, true)
                    }
                }))
    }

    /**
     * A spot clean uses fixed settings (boost power, spot mode and map id 0) and builds its task
     * through the mapper rather than Task.Builder, so no extra from the intent affects it.
     */
    private fun robotSpotAction() {
        val localTask = LocalTask()
        localTask.vacuumPower = LocalVacuumPower.BOOST
        localTask.localCleaningMode = LocalCleaningMode.CLEANING_MODE_CLEAN_SPOT
        localTask.mapId = 0
        BranerexSDKFactory.getInstance().defaultAICUConnector.sendCommand(
                CleanRobotCommand(
                        BranerexMapper.mapToBranerexSingleTask(localTask),
                        object : RequestCallbackWithCommandID {
                            override fun onError(throwable: Exception) {
                                publishResults(RemoteDictionary.Results.SPOT.key, false)
                                LogUtils.log("CleanRobotCommand error", throwable.message)
                            }

                            // The spot outcome uses the SPOT result key even though the same
                            // CleanRobotCommand type as a normal clean is sent.
                            override fun onCommandIdReceived(commandId: CommandId) {
                                publishResults(RemoteDictionary.Results.SPOT.key, true)
                                LogUtils.log("CleanRobotCommand", "Clean spot is done")
                            }
                        }))

    }
}
