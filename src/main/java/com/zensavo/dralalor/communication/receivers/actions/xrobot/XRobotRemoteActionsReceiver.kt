/*
 * Turns local broadcast intents carrying remote-control actions into JSON commands published to
 * the current IoT appliance's command topic. registerBroadcastReceiver subscribes to the seven
 * RemoteDictionary action keys, and handleIntentReceived dispatches each action to a private
 * builder that hands its JSON body to sendCommand. Clean, spot and the two setters also write the
 * chosen vacuum power or cleaning method to GSApplicationPrefHelper. When a RemoteDictionary
 * result is given, the outcome of the publish is passed back through publishResults with a success
 * flag.
 */
package com.zensavo.dralalor.communication.receivers.actions.xrobot

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.zensavo.dralalor.beans.localenum.LocalCleaningMethod
import com.zensavo.dralalor.beans.localenum.LocalVacuumPower
import com.zensavo.dralalor.communication.receivers.actions.AbsRxActionsReceiver
import com.zensavo.dralalor.communication.receivers.dictionary.RemoteDictionary
import com.zensavo.dralalor.helpers.valueshelper.GSApplicationPrefHelper
import com.zensavo.dralalor.iot.SebCleaningMethod
import com.zensavo.dralalor.iot.datasource.AspiIotRemoteSebDataSourceImpl
import com.zensavo.dralalor.iot.topics.IotPublicationTopic
import com.zensavo.dralalor.iot.utils.buildApplianceTopic
import com.zensavo.dralalor.singleton.IotAppliancesManager
import com.zensavo.dralalor.singleton.RobotStateManager
import com.zensavo.dralalor.utils.LogUtils
import com.zensavo.dralalor.utils.XRobotMapper

/**
 * Both collaborators are passed in through the constructor. The current appliance is looked up
 * again for each command, so a command goes to whichever appliance iotAppliancesManager reports at
 * that moment.
 */
class XRobotRemoteActionsReceiver(
        context: Context,
        private val sebIotRemoteDataSource: AspiIotRemoteSebDataSourceImpl,
        private val iotAppliancesManager: IotAppliancesManager
) : AbsRxActionsReceiver(context) {

    // BROADCAST INTENT DATA
    override fun registerBroadcastReceiver(receiver: BroadcastReceiver) {
        // Only actions added to this filter reach handleIntentReceived.
        val intentFilter = IntentFilter()
        intentFilter.addAction(RemoteDictionary.Actions.CLEAN.key)
        intentFilter.addAction(RemoteDictionary.Actions.SPOT.key)
        intentFilter.addAction(RemoteDictionary.Actions.STOP.key)
        intentFilter.addAction(RemoteDictionary.Actions.CHARGE.key)
        intentFilter.addAction(RemoteDictionary.Actions.SET_VACUUM_POWER.key)
        intentFilter.addAction(RemoteDictionary.Actions.SET_CLEANING_METHOD.key)
        intentFilter.addAction(RemoteDictionary.Actions.LOCALIZE.key)
        // Registration goes through LocalBroadcastManager, so only broadcasts sent inside this
        // app's process arrive here.
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, intentFilter)
    }

    override fun handleIntentReceived(intentReceived: Intent) {
        // There is no else branch, so an action that matches none of these keys is ignored. CLEAN
        // needs both the vacuum power and the cleaning method extras, stored as serializable
        // values of the cast types; a missing or differently typed extra makes the cast throw.
        when (intentReceived.action) {
            RemoteDictionary.Actions.LOCALIZE.key -> robotLocalize()
            RemoteDictionary.Actions.CLEAN.key -> {
                val vacuumPower = intentReceived.getSerializableExtra(RemoteDictionary.Arguments.VACUUM_POWER.key) as LocalVacuumPower
                val cleaningMethod = intentReceived.getSerializableExtra(RemoteDictionary.Arguments.CLEANING_METHOD.key) as LocalCleaningMethod
                robotCleanAction(vacuumPower, cleaningMethod)
            }
            RemoteDictionary.Actions.SPOT.key -> robotSpotAction()
            RemoteDictionary.Actions.STOP.key -> robotStopAction()
            RemoteDictionary.Actions.CHARGE.key -> goHomeRobotCommand()
            RemoteDictionary.Actions.SET_VACUUM_POWER.key -> robotSetVacuumPower(intentReceived.getSerializableExtra(RemoteDictionary.Arguments.VACUUM_POWER.key) as LocalVacuumPower)
            RemoteDictionary.Actions.SET_CLEANING_METHOD.key -> robotSetCleaningMethod(intentReceived.getSerializableExtra(RemoteDictionary.Arguments.CLEANING_METHOD.key) as LocalCleaningMethod)
        }
    }

    private fun robotLocalize() {
        // Passing null as the result means the beep is only logged and nothing is published back.
        sendCommand("{\"beep\" : \"ON\"}", null)
    }

    private fun robotCleanAction(vacuumPower: LocalVacuumPower, cleaningMethod: LocalCleaningMethod) {
        // The settings are stored before the command is published, so they stay saved even when
        // the publish fails or no appliance is selected.
        GSApplicationPrefHelper.setCurrentCleaningMethod(cleaningMethod)
        GSApplicationPrefHelper.setCurrentVacuumPower(vacuumPower)
        val mappedCleaningMethod = XRobotMapper.mapToSebCleaningMethod(cleaningMethod)
        val mappedVacuumPower = XRobotMapper.mapToSebVacuumPower(vacuumPower)
        sendCommand("{\"method\" : \"${mappedCleaningMethod.value}\", \"power\" : \"${mappedVacuumPower.value}\"}", RemoteDictionary.Results.CLEAN)
    }

    private fun robotSpotAction() {
        // Spot always uses the spiral method at boost power, and it overwrites the saved method
        // and power with these values whatever was set before.
        val cleaningMethod = LocalCleaningMethod.SPOT_SPIRAL
        val vacuumPower = LocalVacuumPower.BOOST
        GSApplicationPrefHelper.setCurrentCleaningMethod(cleaningMethod)
        GSApplicationPrefHelper.setCurrentVacuumPower(vacuumPower)
        val mappedCleaningMethod = XRobotMapper.mapToSebCleaningMethod(cleaningMethod)
        val mappedVacuumPower = XRobotMapper.mapToSebVacuumPower(vacuumPower)
        sendCommand("{\"method\" : \"${mappedCleaningMethod.value}\", \"power\" : \"${mappedVacuumPower.value}\"}", RemoteDictionary.Results.SPOT)
    }

    private fun robotSetVacuumPower(vacuumPower: LocalVacuumPower) {
        val robotStatus = RobotStateManager.instance.currentStatus
        val robotStatusMode = robotStatus?.mode
        // The power is pushed to the robot only while its last known mode reports cleaning. When
        // the status or mode is null, or the robot is not cleaning, only the saved preference
        // changes.
        if (robotStatus != null && robotStatusMode != null && robotStatusMode.robotIsCleaning()) {
            sendCommand("{\"power\" : \"${XRobotMapper.mapToSebVacuumPower(vacuumPower).value}\"}", RemoteDictionary.Results.SET_VACUUM_POWER)
        }
        GSApplicationPrefHelper.setCurrentVacuumPower(vacuumPower)
    }

    private fun robotSetCleaningMethod(cleaningMethod: LocalCleaningMethod) {
        val robotStatus = RobotStateManager.instance.currentStatus
        val robotStatusMode = robotStatus?.mode
        // This follows the same rule as robotSetVacuumPower: the method is sent only during
        // cleaning and is saved in every case.
        if (robotStatus != null && robotStatusMode != null && robotStatusMode.robotIsCleaning()) {
            sendCommand("{\"method\" : \"${XRobotMapper.mapToSebCleaningMethod(cleaningMethod).value}\"}", RemoteDictionary.Results.SET_CLEANING_METHOD)
        }
        GSApplicationPrefHelper.setCurrentCleaningMethod(cleaningMethod)
    }

    private fun robotStopAction() {
        // Stop is sent as the pause method and is answered with the STOP result.
        sendCommand("{ \"method\": \"${SebCleaningMethod.PAUSE}\" }", RemoteDictionary.Results.STOP)
    }

    private fun goHomeRobotCommand() {
        sendCommand("{\"method\" : \"${SebCleaningMethod.BACK_TO_DOCK}\" }", RemoteDictionary.Results.CHARGE)
    }

    private fun sendCommand(jsonBody: String, dictionaryResults: RemoteDictionary.Results?) {
        // With no current appliance the let block is skipped, so nothing is published, logged or
        // reported back.
        val currentIotAppliance = iotAppliancesManager.getCurrentAppliance()
        currentIotAppliance?.let {
            val disposable = sebIotRemoteDataSource
                    .publish(it.buildApplianceTopic(IotPublicationTopic.COMMAND.topicName), jsonBody)
                    .subscribe({
                        LogUtils.log(IOT_TAG, "$dictionaryResults is done, body : $jsonBody")
                        dictionaryResults?.let { results -> publishResults(results.key, true) }
                    }, {
                        LogUtils.log(IOT_TAG, "${it.message} body : $jsonBody")
                        dictionaryResults?.let { results -> publishResults(results.key, false) }
                    })
            // The subscription is handed to addToDisposable from the base class rather than kept
            // in this class.
            addToDisposable(disposable)
        }
    }
}
