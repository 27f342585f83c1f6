/*
 * Forwards the outcome of five remote robot commands (clean, stop, charge, spot and vacuum power)
 * from local broadcasts to a listener that can be set at construction or replaced later. The
 * filter registered with LocalBroadcastManager holds exactly those five result actions.
 * handleIntentReceived reads each outcome as a Boolean stored under the same key as its action.
 * The listener is kept in a private mutable field, so a result that arrives while it is null is
 * read and then discarded.
 */
package com.zensavo.dralalor.communication.receivers.results

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.zensavo.dralalor.communication.receivers.dictionary.RemoteDictionary
import com.zensavo.dralalor.interfaces.results.RemoteResultInterface

/**
 * <p> Receiver that handles the results of the remote actions sent to the robot.
 */
class RemoteResultReceiver(
    context: Context,
    remoteResultInterface: RemoteResultInterface? = null
) : AbsResultsReceiver(context) {

    //---------------------------------------------------------------------------------------------
    //region Member fields

    private var remoteResultInterface: RemoteResultInterface? = remoteResultInterface

    //endregion

    //----------------------------------------------------------------------------------------------
    //region Methods | Initializations

    fun initRemoteResultInterface(remoteResultInterface: RemoteResultInterface?) {
        // Passing null detaches the listener. This method does not unregister anything, so results
        // are still received but go to no one until a new listener is set.
        this.remoteResultInterface = remoteResultInterface
    }

    //endregion

    //----------------------------------------------------------------------------------------------
    //region Methods | Registers

    override fun registerBroadcastReceiver(receiver: BroadcastReceiver) {
        val intentFilter = IntentFilter()
        // Action module code
        intentFilter.addAction(RemoteDictionary.Results.CLEAN.key)
        intentFilter.addAction(RemoteDictionary.Results.STOP.key)
        intentFilter.addAction(RemoteDictionary.Results.CHARGE.key)
        intentFilter.addAction(RemoteDictionary.Results.SPOT.key)
        intentFilter.addAction(RemoteDictionary.Results.SET_VACUUM_POWER.key)

        // Only broadcasts sent through LocalBroadcastManager in this process match. System-wide
        // broadcasts with the same actions are not delivered here.
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, intentFilter)
    }

    //endregion

    //----------------------------------------------------------------------------------------------
    //region Methods | Handlers

    public override fun handleIntentReceived(intentReceived: Intent) {
        // Actions outside these five branches fall through and do nothing.
        if (intentReceived.action == RemoteDictionary.Results.CLEAN.key) {

            // The default of false means a CLEAN result without its extra is reported to the
            // listener as a failure.
            val cleaningResultSuccessOrFailure = intentReceived.getBooleanExtra(RemoteDictionary.Results.CLEAN.key, false)
            remoteResultInterface?.onRobotCleanActionResult(cleaningResultSuccessOrFailure)

        } else if (intentReceived.action == RemoteDictionary.Results.STOP.key) {

            val stopResultSuccessOrFailure = intentReceived.getBooleanExtra(RemoteDictionary.Results.STOP.key, false)
            remoteResultInterface?.onRobotStopActionResult(stopResultSuccessOrFailure)

        } else if (intentReceived.action == RemoteDictionary.Results.CHARGE.key) {

            val chargingResultSuccessOrFailure = intentReceived.getBooleanExtra(RemoteDictionary.Results.CHARGE.key, false)
            remoteResultInterface?.onRobotChargeActionResult(chargingResultSuccessOrFailure)

        } else if (intentReceived.action == RemoteDictionary.Results.SPOT.key) {

            val spotResultSuccessOrFailure = intentReceived.getBooleanExtra(RemoteDictionary.Results.SPOT.key, false)
            remoteResultInterface?.onRobotSpotActionResult(spotResultSuccessOrFailure)

        } else if (intentReceived.action == RemoteDictionary.Results.SET_VACUUM_POWER.key) {

            val vacuumPowerModeResultSuccessOrFailure = intentReceived.getBooleanExtra(RemoteDictionary.Results.SET_VACUUM_POWER.key, false)
            // The vacuum power result is reported through the suction system callback.
            remoteResultInterface?.onRobotSetSuctionSystemActionResult(vacuumPowerModeResultSuccessOrFailure)

        }
    }

    //endregion
}
