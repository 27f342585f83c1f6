/*
 * Listens for zero-conf Wi-Fi results and IoT action results through two broadcast receivers. For
 * Branerex robots only, it turns a Wi-Fi connection timeout or a robot search timeout into a red
 * troubleshooting snackbar. The snackbar's button click and its dismissal are forwarded to the
 * TroubleShootingsSnackbarInterface. Both receivers are built with this presenter as their
 * callback target when it is constructed, and are only hooked up by register() and released by
 * unregister(), so the two calls should be paired with the host's lifecycle. Every other result
 * callback is a no-op, and the snackbar is never shown while RobotStateManager holds a current
 * status.
 */
package com.zensavo.dralalor.presenter

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import com.google.android.material.snackbar.Snackbar
import com.zensavo.dralalor.R
import com.zensavo.dralalor.beans.localenum.LocalPairingStatus
import com.zensavo.dralalor.communication.receivers.results.IotActionsResultReceiver
import com.zensavo.dralalor.communication.receivers.results.ZeroConfResultReceiver
import com.zensavo.dralalor.helpers.valueshelper.GSApplicationPrefHelper
import com.zensavo.dralalor.interfaces.TroubleShootingsSnackbarInterface
import com.zensavo.dralalor.interfaces.results.IotActionsResultInterface
import com.zensavo.dralalor.interfaces.results.ZeroConfResultInterface
import com.zensavo.dralalor.singleton.RobotStateManager
import com.zensavo.modchartev2.CharteUtils

class TroubleShootingSnackbarPresenter(
    private val context: Context,
    private val snackViewContainer: View,
    private val troubleShootingsSnackbarInterface: TroubleShootingsSnackbarInterface,
    private val isBranerexTechnology: Boolean = false)
    : ZeroConfResultInterface, IotActionsResultInterface {

    /**
     * A positive Snackbar duration is read as milliseconds, so the message stays up for 10 seconds
     * unless it is dismissed earlier.
     */
    private val SNACKBAR_TROUBLESHOOTINGS_DURATION = 10000

    /**
     * Both receivers get this presenter as their result interface at construction time, but they
     * receive nothing until register() is called.
     */
    private val zeroConfResultReceiver = ZeroConfResultReceiver(context, this)
    private val iotActionsResultReceiver = IotActionsResultReceiver(context, this)

    fun register() {
        zeroConfResultReceiver.registerBroadcastReceiver()
        iotActionsResultReceiver.registerBroadcastReceiver()
    }

    fun unregister() {
        zeroConfResultReceiver.unRegisterBroadcastReceiver()
        iotActionsResultReceiver.unRegisterBroadcastReceiver()
    }

    private fun createSnackbarTroubleShootings() {
        // Even after a Branerex timeout, the snackbar appears only when the robot state manager
        // has no current status. The message embeds the robot name stored in application
        // preferences.
        if (RobotStateManager.getInstance().currentStatus == null) {
            createSnackbarTroubleShootings(
                context,
                snackViewContainer,
                context.getString(
                    R.string.troubleshooting_snackbar_label_message,
                    GSApplicationPrefHelper.getNameOfRobot()
                ),
                R.string.troubleshooting_snackbar_yes_button_title,
                SNACKBAR_TROUBLESHOOTINGS_DURATION,
                troubleShootingsSnackbarInterface
            )
        }
    }

    /**
     * Builds, styles and shows the snackbar. All inputs come in as parameters, and the no-argument
     * overload above fills them from the presenter's fields and the constant duration.
     */
    private fun createSnackbarTroubleShootings(context: Context,
                                               container: View,
                                               snackContent: String,
                                               @StringRes buttonTextId: Int,
                                               duration: Int,
                                               troubleShootingsSnackbarInterface: TroubleShootingsSnackbarInterface) {

        val snackBar = Snackbar.make(container, snackContent, duration)
        val layout = snackBar.view

        // The background is resolved from the gs_error_color_main theme attribute against the
        // given context, so it follows the active theme.
        layout.setBackgroundColor(
            CharteUtils.getColor(
                context,
                R.attr.gs_error_color_main
            )
        )
        // snackbar_text is the message TextView inside the Snackbar layout. It is forced to white
        // to match the white action text set below.
        layout.findViewById<TextView>(R.id.snackbar_text).setTextColor(Color.WHITE)

        // A tap on the action button is forwarded to the interface. Snackbar then dismisses
        // itself, so onSnackbarDismissed follows the click.
        snackBar.setAction(buttonTextId) { troubleShootingsSnackbarInterface.onSnackBarClicked() }
        snackBar.addCallback(
            object : Snackbar.Callback() {
                // Runs for every dismissal reason, including timeout, swipe, action click or
                // replacement by another snackbar, so the listener always hears about the end of
                // the snackbar.
                override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                    super.onDismissed(transientBottomBar, event)
                    troubleShootingsSnackbarInterface.onSnackbarDismissed()
                }
            })
        snackBar.setActionTextColor(Color.WHITE)
        snackBar.show()
    }


    /**
     * Shows the troubleshooting snackbar when the Wi-Fi connection times out (Branerex robots only)
     */
    override fun onWifiTimeoutConnection() {
        // Timeouts for robots that are not Branerex are dropped here, before the status check in
        // createSnackbarTroubleShootings.
        if (isBranerexTechnology) {
            createSnackbarTroubleShootings()
        }
    }

    /**
     * Shows the troubleshooting snackbar when the robot search times out (Branerex robots only)
     */
    override fun onSearchIotRobotConnectionTimeout() {
        if (isBranerexTechnology) {
            createSnackbarTroubleShootings()
        }
    }

    /**
     * The remaining callbacks of both result interfaces have empty bodies, so these results never
     * show or hide the snackbar.
     */
    override fun onLocalRobotConnectionFailed() {
    }

    override fun onWifiZeroConfSuccess(ssid: String) {
    }

    override fun onSearchIotRobotResult(result: Boolean) {
    }

    override fun onRequestStskResult(result: Boolean, stsk: String?) {
    }

    override fun onRegisterDeviceResult(result: Boolean) {
    }

    override fun onInitPairingResult(pairingStatus: LocalPairingStatus?) {
    }

    override fun onIotRobotDisconnected() {
    }

    override fun onCheckPairedStatusResult(pairingStatus: LocalPairingStatus?) {
    }
}
