package com.zensavo.dralalor.activities.configuration

import com.zensavo.dralalor.iot.config.RobotConfig
import com.zensavo.modcore.ui.extension.subscribeSingle
import com.zensavo.modpairingiotcore.pairingresult.IotPairingFinishResult
import com.zensavo.modpairingiotcore.pairingresult.IotPairingResultListener
import timber.log.Timber

/**
 * Starts pairing with auto-detection and a result listener; only an unsupported appliance leads to
 * any follow-up here.
 */
internal suspend fun WelcomeActivity.startPairingWithAutoDetection(robotConfig: RobotConfig?) {
    pairingLaunchHelper.launchPairing(
        activity = this@startPairingWithAutoDetection,
        robotConfig = robotConfig,
        applianceNickname = null,
        pairingResultListener = object : IotPairingResultListener {
            override fun onPairingCanceled() { /* do nothing */
            }

            // Success and user cancel are left alone because the pairing flow handles those
            // itself; an error (the launch failed, e.g. with no session) shows the welcome's start
            // error alert, as a failed start does.
            override fun onPairingFinished(result: IotPairingFinishResult) {
                when (result) {
                    is IotPairingFinishResult.Success,
                    is IotPairingFinishResult.CanceledByUser -> { /* do nothing */ }
                    is IotPairingFinishResult.Error -> runOnUiThread { showFirstLaunchAlert() }
                    is IotPairingFinishResult.ApplianceNotSupported -> {
                        // An appliance found but not supported for pairing is still selected by
                        // its id, and the welcome flow goes on through the action handler.
                        autoDisposeSingle(applianceSelectionApi.getAppliance(result.applianceId))
                            .subscribeSingle(
                                Timber::e,
                                WelcomeActionHandler(this@startPairingWithAutoDetection, 7) as (Any) -> Unit
                            )
                    }
                }
            }
        }
    )
}
