/*
 * Decides what happens once a robot configuration arrives for a chosen appliance, working on the
 * WelcomeActivity it wraps. If the applianceId is not among the IoT manager's appliances, the
 * config's pairing owner picks one of three paths: in-app pairing run as a coroutine-backed
 * Single, the external redirection screen, or replacing the welcome screen with the robot-naming
 * screen. If the appliance is already known, user appliances are registered first and the flow
 * ends through FinalizeAction.
 */
package com.zensavo.dralalor.activities.configuration

import android.content.Intent
import com.zensavo.dralalor.appliances.redirection.TuyaApplianceRedirectionActivity
import com.zensavo.dralalor.components.CustomSimpleDialog
import com.zensavo.dralalor.iot.config.PairingOwner
import com.zensavo.dralalor.iot.config.RobotConfig
import com.zensavo.modcore.ui.extension.subscribeCompletable
import com.zensavo.modcore.ui.extension.subscribeSingle
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.rx2.rxSingle
import timber.log.Timber

@Suppress("UNCHECKED_CAST")
class RobotConfigPairingHandler(val activity: WelcomeActivity, val nickname: String, val applianceId: String): Function1<RobotConfig?, Unit> {
    override fun invoke(robotConfig: RobotConfig?) {
        activity.apply {
            val authorizedAppliance = iotAppliancesManager.getAppliances()
                    .find { it.applianceId == applianceId }

            if (authorizedAppliance == null) {
                // On this path the config must be non-null; a null value throws
                // NullPointerException before any branch runs.
                robotConfig!!.let { robotConfig ->
                    when (robotConfig.pairingOwner) {
                        PairingOwner.INTERNAL ->
                            autoDisposeSingle(
                                rxSingle {
                                    launchPairingFromRobotConfig(
                                        robotConfig,
                                        nickname
                                    )
                                }
                            ).subscribeSingle(
                                onError = WelcomeActionHandler(this, 4) as (Throwable) -> Unit,
                                onSuccess = {}
                            )
                        PairingOwner.EXTERNAL ->
                            TuyaApplianceRedirectionActivity.start(this)
                        PairingOwner.DEPRECATED -> {
                            CustomSimpleDialog.dismissCurrentDialog()
                            this.startActivity(Intent(this, AccountRobotNameActivity::class.java))
                            this.finish()
                        }
                    }
                }
            } else {
                // observeOn comes after andThen, so ConnectionSuccessAction runs on whatever
                // thread registration completes on, and only the completion and error callbacks
                // arrive on the main thread.
                autoDisposeCompletable(
                    registerUserAppliancesUseCase.invoke()
                        .andThen(Completable.fromAction(ConnectionSuccessAction(this, 1)))
                        .observeOn(AndroidSchedulers.mainThread())
                ).subscribeCompletable(
                    onError = Timber.Forest::e,
                    onComplete = FinalizeAction(this)
                )
            }
        }
    }
}
