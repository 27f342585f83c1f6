/*
 * Turns each value emitted by the connection initializer into a view model effect or a screen
 * state. A Throwable becomes an IoT connection error message. A service is stored, bound to the
 * view model and asked to connect with the saved Wi‑Fi credentials. Any other value is read as a
 * pair of progress lists and built into an ApplianceConnectionState; only this case returns a
 * state, the others return Unit.
 */
package com.zensavo.modpairingiotoverwifi.ui.applianceconnection

import com.zensavo.aspitefal.R
import com.zensavo.modcore.iot.pairing.global.error.ErrorPageKeys
import com.zensavo.modcore.iot.pairing.overwifi.applianceconnection.ApplianceConnectionContract
import com.zensavo.modcore.iot.pairing.overwifi.applianceconnection.ApplianceConnectionProgress
import com.zensavo.modcore.iot.pairing.overwifi.applianceconnection.ApplianceConnectionStep
import com.zensavo.modpairingiotoverwifi.ui.applianceconnection.model.ApplianceConnectionState
import com.zensavo.modpairingiotoverwifi.ui.core.dictionary.OverWifiOverriddenImageAndAnimationKeys

/**
 * Acts as a plain function, so the view model can route both emitted items and errors through one
 * object.
 */
internal class ApplianceConnectionActions(private val viewModel: ApplianceConnectionViewModel) :
    (Any) -> Any {

    override fun invoke(dataType: Any): Any {

        return when (dataType) {

            is Throwable -> {
                // Goes through the view model's onError, so repeated failures can switch to the
                // three-times error page.
                viewModel.showMessage(ErrorPageKeys.APPLIANCE_CONNECTION_ERROR_IOT.key)
                Unit
            }

            is ApplianceConnectionContract.Service -> {
                // Stored first so that stop() can later stop this service.
                viewModel.service = dataType
                dataType.attachViewModel(viewModel)
                val ssid = viewModel.ssidName
                val password = viewModel.wifiPassword
                // Unless both a network name and a password are saved, connect is not called.
                if (ssid != null && password != null) {
                    dataType.connect(ssid, password, viewModel.credentialsRelay)
                }
                Unit
            }

            else -> {
                val states: Pair<List<ApplianceConnectionProgress>, List<ApplianceConnectionProgress>> = dataType as Pair<List<ApplianceConnectionProgress>, List<ApplianceConnectionProgress>>
                // Each side falls back to an "initialItem" CONNECTING entry at 0 when its list is
                // empty.
                val lastState = states.first.lastOrNull()
                    ?: ApplianceConnectionProgress("initialItem", 0, ApplianceConnectionStep.CONNECTING)
                val currentState = states.second.lastOrNull()
                    ?: ApplianceConnectionProgress("initialItem", 0, ApplianceConnectionStep.CONNECTING)
                // Global progress is the sum over the second list; for example, items of 30 and 25
                // give 55.
                val global = states.second?.sumBy { it.progress } ?: 0
                // True when the last items of both lists are on the same step, for example LINKING
                // and LINKING.
                val isTransitToNextStep = lastState.step == currentState.step
                val animationResId = viewModel.getAnimationFromKey(when (currentState.step) {
                    ApplianceConnectionStep.CONNECTING -> OverWifiOverriddenImageAndAnimationKeys.APPLIANCE_CONNECTION_CONNECTING
                    ApplianceConnectionStep.LINKING -> OverWifiOverriddenImageAndAnimationKeys.APPLIANCE_CONNECTION_LINKING
                    ApplianceConnectionStep.SECURING -> OverWifiOverriddenImageAndAnimationKeys.APPLIANCE_CONNECTION_SECURING
                }.name)
                // Falls back to the bundled first-step animation when the step's key yields no
                // animation.
                val animation = animationResId
                    ?: R.raw.appliance_connection_step1
                val titleResId = when (currentState.step) {
                    ApplianceConnectionStep.CONNECTING -> R.string.pairingiot_iotconnection_step_connecting_title_android
                    ApplianceConnectionStep.LINKING -> R.string.pairingiot_iotconnection_step_linking_title_android
                    ApplianceConnectionStep.SECURING -> R.string.pairingiot_iotconnection_step_securing_title_android
                }
                val tips = viewModel.pairingResourcesInterface.tips.map { it.tipMessage }
                ApplianceConnectionState(
                    global,
                    animation,
                    titleResId,
                    isTransitToNextStep,
                    ArrayList(tips)
                )
            }
        }
    }

}
