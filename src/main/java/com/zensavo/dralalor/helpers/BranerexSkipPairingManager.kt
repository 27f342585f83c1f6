package com.zensavo.dralalor.helpers

import android.content.Context

import com.zensavo.dralalor.R
import com.zensavo.dralalor.beans.LocalRobotInfos
import com.zensavo.dralalor.beans.LocalRobotStatus
import com.zensavo.dralalor.beans.localenum.LocalPairingStatus
import com.zensavo.dralalor.beans.branerex_local.LocalWifiStatus
import com.zensavo.dralalor.communication.actiondispatcher.IotActionsDispatcher
import com.zensavo.dralalor.communication.actiondispatcher.RobotInfosActionsDispatcher
import com.zensavo.dralalor.communication.receivers.results.IotActionsResultReceiver
import com.zensavo.dralalor.communication.receivers.results.RobotInfoResultReceiver
import com.zensavo.dralalor.components.CustomSimpleDialog
import com.zensavo.dralalor.components.alarms.AlarmUtil
import com.zensavo.dralalor.helpers.valueshelper.GSApplicationPrefHelper
import com.zensavo.dralalor.interfaces.results.IotActionsResultInterface
import com.zensavo.dralalor.interfaces.results.RobotInfoResultInterface
import com.zensavo.dralalor.utils.WifiUtils

import java.util.Calendar

/**
 * Manage annex communication and events to skip pairing and auto configure the robot
 * for a limitate set of functionnalities.
 *
 * @param context Caller context
 * @param iotUsername Account IoT username
 * @param skipPairingResultListener Custom listener
 */
class BranerexSkipPairingManager(val context: Context,
                               private val iotUsername: String,
                               private val skipPairingResultListener: SkipPairingEventListener)
    : IotActionsResultInterface, RobotInfoResultInterface {

    private val iotActionsDispatcher: IotActionsDispatcher = IotActionsDispatcher(context)
    private val robotInfosActionsDispatcher: RobotInfosActionsDispatcher = RobotInfosActionsDispatcher(context)
    private val iotReceiver: IotActionsResultReceiver = IotActionsResultReceiver(context, this)
    private val robotInfoReceiver: RobotInfoResultReceiver = RobotInfoResultReceiver(context, this)

    /**
     * Interface to handle automatic pairing result events
     */
    interface SkipPairingEventListener {

        /**
         * Callback fired after automatic pairing successful setup
         */
        fun onSkipPairingSuccess()

        /**
         * Callback fired after automatic pairing fail setup
         */
        fun onSkipPairingFailed()
    }

    /**
     * Launch skip pairing IoT flow
     */
    fun tryToSkipPairing() {
        // A forced stub environment reports success at once, without registering receivers,
        // showing the progress dialog or calling IoT.
        if (GSApplicationPrefHelper.isEnvironmentStubForced()) {
            skipPairingSuccess()
        } else {
            CustomSimpleDialog.createProgressDialog(context, context.getString(R.string.login_skip_pairing_retrieve_profile_loading_message))
            // Receivers are registered before the first request is sent so that its result
            // broadcast is not missed.
            registerListeners()
            iotActionsDispatcher.requestStsk(iotUsername)
        }
    }

    /**
     * Register local broadcast receivers
     */
    private fun registerListeners() {
        iotReceiver.registerBroadcastReceiver()
        robotInfoReceiver.registerBroadcastReceiver()
    }

    /**
     * Unregister local broadcast receivers
     */
    private fun unregisterListeners() {
        iotReceiver.unRegisterBroadcastReceiver()
        robotInfoReceiver.unRegisterBroadcastReceiver()
    }

    /**
     * Called when the STSK has been retrieve from IoT
     *
     * @param stsk Token used to register the device, null on failure
     */
    override fun onRequestStskResult(result: Boolean, stsk: String?) {
        // A null token ends the flow; the result flag is not checked.
        if (stsk == null) {
            skipPairingFailed()
        } else {
            CustomSimpleDialog.updateProgressDialogMessage(context.getString(R.string.login_skip_pairing_ask_permission_loading_message))
            // Each step starts the next one from its own result callback. The order is token,
            // device registration, robot search, robot id, then wifi status.
            iotActionsDispatcher.iotRegisterDevice(iotUsername, stsk)
        }
    }

    /**
     * Called when the device has been registered with the STSK
     *
     * @param result True if the registration succeeded
     */
    override fun onRegisterDeviceResult(result: Boolean) {
        if (result) {
            CustomSimpleDialog.updateProgressDialogMessage(context.getString(R.string.login_skip_pairing_robot_connection_loading_message))
            // The robot search is run with false as its second argument.
            iotActionsDispatcher.searchIotRobot(iotUsername, false)
        } else {
            skipPairingFailed()
        }
    }

    /**
     * Called when the robot IoT connection has been init
     */
    override fun onSearchIotRobotResult(result: Boolean) {
        if (result) {
            CustomSimpleDialog.updateProgressDialogMessage(context.getString(R.string.login_skip_pairing_robot_informations_loading_message))
            robotInfosActionsDispatcher.getRobotId()
        } else {
            skipPairingFailed()
        }
    }

    /**
     * Called when the robot Id has been retrieve trough IoT
     *
     * @param result LocalRobotInfos robot identification informations
     */
    override fun onGetRobotIdResult(result: LocalRobotInfos?) {
        if (result != null) {
            // The robot id and model are stored before the wifi status is fetched. A later failure
            // leaves them stored, but the robot is not marked as paired.
            GSApplicationPrefHelper.setRobotId(result.uniqueId)
            GSApplicationPrefHelper.setHardwareRobotModel(result.model)
            robotInfosActionsDispatcher.getWifiStatus()
        } else {
            skipPairingFailed()
        }
    }

    /**
     * Called when the wifi status has been retrieve trough IoT
     *
     * @param wifiStatus LocalWifiStatus robot wifi status
     */
    override fun onGetWifiStatusResult(wifiStatus: LocalWifiStatus?) {
        if (wifiStatus != null) {
            // The robot is marked as paired only once the wifi status arrives, which is the last
            // step of the chain.
            GSApplicationPrefHelper.setRobotAlreadyPaired(true)
            // The current time is recorded as the install date.
            GSApplicationPrefHelper.setInstallDateInMillis(Calendar.getInstance().timeInMillis)
            GSApplicationPrefHelper.setHomeWifiSsid(WifiUtils.convertFormattedSsid(wifiStatus.ssid))
            // Maintenance alarms are set up after the pairing preferences are written.
            AlarmUtil.createOrCancelMaintenanceAlarms(context)
            skipPairingSuccess()
        } else {
            skipPairingFailed()
        }
    }

    /**
     * Inform the custom interface to notify the calling activity.
     */
    private fun skipPairingSuccess() {
        // Every exit unregisters both receivers before notifying the listener. Because of this,
        // late broadcasts do not re-enter the flow once a result has been reported.
        unregisterListeners()
        skipPairingResultListener.onSkipPairingSuccess()
    }

    /**
     * Inform the custom interface to notify the calling activity.
     */
    private fun skipPairingFailed() {
        unregisterListeners()
        skipPairingResultListener.onSkipPairingFailed()
    }

    /**
     * These callbacks are not part of the skip-pairing chain and are ignored.
     */
    override fun onInitPairingResult(pairingStatus: LocalPairingStatus?) {}
    override fun onEventRobotLostConnection(result: Boolean) {}
    override fun onIotRobotDisconnected() {}
    override fun onSearchIotRobotConnectionTimeout() {}
    override fun onCheckStatusResult(robotStatus: LocalRobotStatus?) {}
    override fun onGetRobotMacAddressResult(macAddress: String?) {}
    override fun onCheckPairedStatusResult(pairingStatus: LocalPairingStatus?) {}

}
