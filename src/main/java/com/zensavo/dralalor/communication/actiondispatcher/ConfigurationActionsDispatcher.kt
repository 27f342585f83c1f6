/*
 * Turns configuration commands into broadcasts: each method builds an intent whose action is a
 * ConfigurationDictionary key and hands it to the inherited sendBroadcast with the stored context.
 */
package com.zensavo.dralalor.communication.actiondispatcher

import android.content.Context
import android.content.Intent

import com.zensavo.dralalor.communication.receivers.dictionary.ConfigurationDictionary
import com.zensavo.dralalor.iot.config.RobotTechnology

/**
 * Class for dispatching broadcast action orders to CommunicationService
 */
class ConfigurationActionsDispatcher(context: Context) : AbsActionsDipatcher(context) {

    // Method for sending configureApplianceByTechnology action order to CommunicationService
    fun configureApplianceByTechnology(applianceTechnology: RobotTechnology) {
        // The technology goes out as its enum name, so renaming a RobotTechnology constant changes
        // the string the receiver gets.
        val intent = Intent(ConfigurationDictionary.Actions.CONFIGURE_APPLIANCE_BY_TECHNOLOGY.key).apply {
            putExtra(
                    ConfigurationDictionary.Arguments.APPLIANCE_TECHNOLOGY.key,
                    applianceTechnology.name)
        }
        sendBroadcast(context, intent)
    }

    // Disconnect all appliances
    fun disconnectAll() {
        // Carries no extras, so the action key alone names the command.
        sendBroadcast(context, Intent(ConfigurationDictionary.Actions.DISCONNECT_ALL.key))
    }

}
