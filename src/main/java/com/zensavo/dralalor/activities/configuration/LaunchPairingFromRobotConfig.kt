/*
 * Suspending extension that starts pairing for the given robot config through the activity's
 * injected pairing helper, with no result listener.
 */
package com.zensavo.dralalor.activities.configuration

import com.zensavo.dralalor.iot.config.RobotConfig

internal suspend fun WelcomeActivity.launchPairingFromRobotConfig(robotConfig: RobotConfig, alertMessage: String?) {
    // alertMessage is passed through as the appliance nickname.
    pairingLaunchHelper.launchPairing(
        activity = this,
        robotConfig = robotConfig,
        applianceNickname = alertMessage,
        pairingResultListener = null
    )
}
