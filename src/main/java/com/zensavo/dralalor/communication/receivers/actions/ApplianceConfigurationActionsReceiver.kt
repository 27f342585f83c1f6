/*
 * Chooses and starts the set of action receivers for a robot technology. This happens at
 * construction when a technology is given, and again whenever an in-process broadcast asks for
 * one. Most constructor dependencies are held only to be passed to the Branerex initializer.
 * Initializers hand the receivers they build back through OnApplianceConfigurationLoaded. The stub
 * preference is checked on every configuration request, so it overrides a technology from either
 * the constructor or a broadcast.
 */
package com.zensavo.dralalor.communication.receivers.actions

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.zensavo.dralalor.api.GSUserIotManager
import com.zensavo.dralalor.appconfig.AppConfigurationApi
import com.zensavo.dralalor.communication.receivers.actions.branerex.BranerexActionsInitializer
import com.zensavo.dralalor.communication.receivers.actions.stub.StubActionsInitializer
import com.zensavo.dralalor.communication.receivers.actions.tuya.TuyaActionsInitializer
import com.zensavo.dralalor.communication.receivers.actions.xrobot.XRobotActionsInitializer
import com.zensavo.dralalor.communication.receivers.dictionary.ConfigurationDictionary
import com.zensavo.dralalor.helpers.valueshelper.GSApplicationPrefHelper
import com.zensavo.dralalor.iot.config.RobotTechnology
import com.zensavo.dralalor.iot.branerex.pairingdone.BranerexPairingDoneRepository
import com.zensavo.dralalor.singleton.IotAppliancesManager

/** Loads/unloads the correct actions communicator */
class ApplianceConfigurationActionsReceiver(
    context: Context,
    private val onApplianceConfigurationLoaded: OnApplianceConfigurationLoaded,
    private val userIotManager: GSUserIotManager,
    private val appConfigurationApi: AppConfigurationApi,
    private val mustLaunchCheckStatus: Boolean,
    private val iotAppliancesManager: IotAppliancesManager,
    private val branerexPairingDoneRepository: BranerexPairingDoneRepository,
    initApplianceByTechnology: RobotTechnology?
) : AbsActionsReceiver(context) {

    /**
     * The init block runs during construction, so an initializer, and possibly the callback, fires
     * before the constructor returns. The callback object must therefore already be usable.
     */
    init {
        initApplianceByTechnology?.let { configureApplianceByTechnology(it) }
    }

    /**
     * Set up actions to which we should react.
     *
     * @param receiver on which the actions will be set up
     */
    override fun registerBroadcastReceiver(receiver: BroadcastReceiver) {
        // Any other action reaching the receiver falls through handleIntentReceived without
        // effect.
        val filter = IntentFilter()

        filter.addAction(ConfigurationDictionary.Actions.CONFIGURE_APPLIANCE_BY_TECHNOLOGY.key)
        filter.addAction(ConfigurationDictionary.Actions.DISCONNECT_ALL.key)

        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter)
    }

    /**
     * Action to do when this class received an intent.
     */
    override fun handleIntentReceived(intentReceived: Intent) {
        when (intentReceived.action) {

            ConfigurationDictionary.Actions.CONFIGURE_APPLIANCE_BY_TECHNOLOGY.key -> {
                // A broadcast without the technology extra is ignored silently.
                val technology = intentReceived.getStringExtra(ConfigurationDictionary.Arguments.APPLIANCE_TECHNOLOGY.key)
                        ?: return
                // valueOf needs the exact constant name. A value such as "tuya" in lower case
                // throws IllegalArgumentException instead of being ignored.
                configureApplianceByTechnology(RobotTechnology.valueOf(technology))
            }

            ConfigurationDictionary.Actions.DISCONNECT_ALL.key -> {
                disconnectAll()
            }
        }
    }

    /**
     * A null technology with no forced stub configures nothing, and the callback is not called.
     */
    private fun configureApplianceByTechnology(applianceTechnology: RobotTechnology?) {
        // A forced stub environment overrides the requested technology
        if (GSApplicationPrefHelper.isStubForced()) {
            StubActionsInitializer.init(context, onApplianceConfigurationLoaded)
        } else {
            when (applianceTechnology) {
                // The robot config is read from the manager at each configuration request and may
                // be null.
                RobotTechnology.BRANEREX -> BranerexActionsInitializer.init(
                    context,
                    onApplianceConfigurationLoaded,
                    userIotManager,
                    appConfigurationApi,
                    branerexPairingDoneRepository,
                    mustLaunchCheckStatus,
                    iotAppliancesManager.getRobotConfig()
                )
                RobotTechnology.SEB -> XRobotActionsInitializer.init(context, onApplianceConfigurationLoaded)
                RobotTechnology.TUYA -> TuyaActionsInitializer.init(context, onApplianceConfigurationLoaded)
                null -> {
                }
            }
        }
    }

    private fun disconnectAll() {
        // Only the XRobot and Tuya initializers are disconnected. Branerex and stub receivers get no
        // disconnect call here.
        XRobotActionsInitializer.disconnect()
        TuyaActionsInitializer.disconnect()
    }

    /**
     * Receives the list of receivers an initializer built for the chosen technology.
     */
    interface OnApplianceConfigurationLoaded {

        fun onActionReceiversCreated(receivers: List<AbsActionsReceiver>)
    }
}
