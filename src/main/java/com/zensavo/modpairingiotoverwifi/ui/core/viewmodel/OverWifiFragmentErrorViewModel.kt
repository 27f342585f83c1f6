/*
 * Drives the error screen of the over-Wi-Fi pairing flow. On construction it puts the latest
 * error's code in the title, looks up step-by-step help for that code in the background, and
 * publishes the outcome through contentSource. It also sends two analytics events for the same
 * error. The fragment observes contentSource as it moves from Loading to either StepByStep or
 * Children, and the visibility flags inherited from OverWifiFragmentViewModel change with each
 * state. pairingErrorHandler is the shared source of the latest error and the error list, which
 * actionButton empties.
 */
package com.zensavo.modpairingiotoverwifi.ui.core.viewmodel

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.zensavo.aspitefal.R
import com.zensavo.modcore.coroutines.DispatcherProvider
import com.zensavo.modcore.iot.pairing.appliance.ApplianceInterface
import com.zensavo.modcore.iot.pairing.environment.EnvironmentInterface
import com.zensavo.modcore.iot.pairing.global.GlobalFlowInterface
import com.zensavo.modcore.iot.pairing.global.error.PairingErrorHandler
import com.zensavo.modcore.iot.pairing.overwifi.appliance.PairingApplianceInterface
import com.zensavo.modcore.iot.pairing.overwifi.wifi.PairingIotWifiDataSource
import com.zensavo.modpairingiotcore.error.StepByStepPairingErrorDataInterface
import com.zensavo.modpairingiotcore.error.model.PairingAlertStepByStepData
import com.zensavo.modpairingiotcore.event.service.PairingIotEventCollectorInterface
import com.zensavo.modpairingiotcore.location.PairingIotLocationUtils
import com.zensavo.modpairingiotcore.pairingresources.PairingResourcesInterface
import com.zensavo.modpairingiotcore.ui.stylablevalue.StylableValue
import com.zensavo.modpairingiotoverwifi.error.PairingOverWifiGSEvent
import com.zensavo.modpairingiotoverwifi.usecase.BuildFirebasePairingErrorEventUseCase

import java.util.concurrent.CancellationException

import kotlinx.coroutines.launch

abstract class OverWifiFragmentErrorViewModel(
    application: Application,
    applianceInterface: ApplianceInterface,
    protected val environmentInterface: EnvironmentInterface,
    pairingResourcesInterface: PairingResourcesInterface,
    eventCollectorInterface: PairingIotEventCollectorInterface,
    protected open val pairingErrorHandler: PairingErrorHandler,
    pairingApplianceInterface: PairingApplianceInterface,
    protected val stepByStepErrorData: StepByStepPairingErrorDataInterface?,
    globalFlowInterface: GlobalFlowInterface,
    private val buildFirebasePairingErrorEvent: BuildFirebasePairingErrorEventUseCase,
    locationUtils: PairingIotLocationUtils,
    wifiDataSource: PairingIotWifiDataSource,
    private val dispatcherProvider: DispatcherProvider
) : OverWifiFragmentViewModel(
    application = application,
    applianceInterface = applianceInterface,
    environmentInterface = environmentInterface,
    pairingResourcesInterface = pairingResourcesInterface,
    eventCollectorInterface = eventCollectorInterface,
    pairingApplianceInterface = pairingApplianceInterface,
    globalFlowInterface = globalFlowInterface,
    locationUtils = locationUtils,
    wifiDataSource = wifiDataSource,
    buttonTitleRes = R.string.pairingiot_wifiactivation_button_title
) {

    /**
     * Content states for the error screen. The value starts at Loading, and the lookup launched in
     * init replaces it with one of the other two.
     */
    sealed class ContentSource {
        data object Loading : ContentSource()
        data class StepByStep(
            val stepByStepData: PairingAlertStepByStepData
        ) : ContentSource()

        data object Children : ContentSource()
    }

    override val fromError: Boolean
        get() = true

    /**
     * Starts at Loading, so observers see the loading state before the background lookup posts its
     * result.
     */
    internal val mutableContentSource = MutableLiveData<ContentSource>(ContentSource.Loading)
    internal val contentSource: LiveData<ContentSource> = mutableContentSource

    internal val mutableErrorMessage = MutableLiveData<String>()
    internal val errorMessage: LiveData<String> = mutableErrorMessage

    init {
        isProgressionVisible.set(false)
        isTitleVisible.set(true)
        isCloseButtonVisible.set(false)

        // The title shows the code of the handler's latest error. With no latest error or a null
        // code, the title text is left as it was.
        pairingErrorHandler.latestError()?.errorCode?.let {
            titleText.set(application.getString(R.string.pairingiot_error_code_label, it.toString()))
        }

        // Shows a step-by-step help for the latest error when one exists, the default content otherwise
        viewModelScope.launch(dispatcherProvider.ioDispatcher) {
            // The title set above is hidden while loading and is shown again only if the lookup
            // falls back to Children.
            isTitleVisible.set(false)
            isActionButtonVisible.set(false)
            isInstructionVisible.set(false)
            // This runs on the io dispatcher, where LiveData.setValue throws: the content is posted.
            mutableContentSource.postValue(ContentSource.Loading)

            // The latest error is read again here, on the io dispatcher, rather than reused from
            // the constructor.
            val errorCode = pairingErrorHandler.latestError()?.errorCode
            val macAddress = applianceInterface.macAddress
            // Null when there is no error code, when stepByStepErrorData is null, when the loader
            // returns null, or when it throws.
            val stepByErrorData = try {
                errorCode?.let {
                    stepByStepErrorData?.loadPairingError(
                        errorCode = it,
                        macAddress = macAddress
                    )
                }
            } catch (throwable: Throwable) {
                // A cancellation gives null without logging, and any other failure is logged as a
                // warning with the code. In both cases the code goes on to the Children branch.
                if (throwable is CancellationException) {
                    null
                } else {
                    Log.w("OverWifiFragmentErrorViewModel", "Can't find PairingError for $errorCode", throwable)
                    null
                }
            }

            // When help is found, the title and instruction stay hidden and only the action button
            // shows. Without it, all three are shown alongside the default content.
            if (stepByErrorData != null) {
                isTitleVisible.set(false)
                isActionButtonVisible.set(true)
                isInstructionVisible.set(false)

                mutableContentSource.postValue(ContentSource.StepByStep(stepByErrorData))
            } else {
                isTitleVisible.set(true)
                isActionButtonVisible.set(true)
                isInstructionVisible.set(true)

                mutableContentSource.postValue(ContentSource.Children)
            }
        }

        // Runs in the constructor right after the lookup is launched, without waiting for it, and
        // only when the handler has a latest error.
        pairingErrorHandler.latestError()?.let { event ->
            val parameters: MutableMap<String, Any?> = mutableMapOf(
                Pair("error_type", event.errorLabel),
                Pair("error_message", event.errorDescription),
                Pair("error_code", event.errorCode),
                Pair("appliance_id", applianceInterface.macAddress),
                Pair("session_id", sessionId)
            )

            // The MAC address and Wi-Fi firmware keys are added only when applianceInformation has
            // non-null values for them; otherwise the map lacks those keys.
            if (applianceInformation?.macAddress != null) {
                parameters["address_mac"] = applianceInformation?.macAddress.orEmpty()
            }
            if (applianceInformation?.wifiFirmwareVersion != null) {
                parameters["version_fw_wifi"] = applianceInformation?.wifiFirmwareVersion.orEmpty()
            }

            val pairingOverWifiGSEvent = PairingOverWifiGSEvent(parameters)

            // Built from the whole error list, the latest error, the handler's cause and the
            // session id, which becomes an empty string when null.
            val pairingErrorEvent = buildFirebasePairingErrorEvent.buildEvent(
                false,
                pairingErrorHandler.errors,
                event,
                pairingErrorHandler.cause,
                sessionId.orEmpty(),
                applianceInformation?.wifiFirmwareVersion
            )
            // Both events go to the same collector, the generic event first and the error event
            // second.
            eventCollector.track(pairingOverWifiGSEvent)
            eventCollector.track(pairingErrorEvent)
        }
    }

    /**
     * The error list is emptied only after the parent's handling has run. That list is the one the
     * init block passes to buildEvent.
     */
    override fun actionButton() {
        super.actionButton()
        pairingErrorHandler.errors.clear()
    }

    /** The support chat is offered when the environment names one. */
    fun isSupportChatEnabled(): Boolean = environmentInterface.appId.isNotEmpty()

    /** Opens the support chat, the environment's page, outside the app. */
    fun launchSupportChat() {
        // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the application
        // context rather than from an activity. When there is no URL, nothing is launched.
        getEnvironmentUrl()?.let { url ->
            getApplication<Application>().startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    // Adds an http scheme when the environment value has none
    fun getEnvironmentUrl(): String? {
        return environmentInterface.appId?.let {
            if (it.startsWith("http://") || it.startsWith("https://")) {
                it
            } else {
                "http://$it"
            }
        }
    }

    /**
     * Replaces the {error_code} placeholder with the latest error code followed by an HTML line
     * break, not in bold. With no latest error, only the break is inserted. Every other key is
     * passed to the parent.
     */
    override fun getSubstitutionForKey(substitutionKey: String): StylableValue? {
        return when (substitutionKey) {
            "{error_code}" -> StylableValue(
                "${pairingErrorHandler.latestError()?.errorCode.orEmpty()}<br/>",
                isBold = false
            )

            else -> super.getSubstitutionForKey(substitutionKey)
        }
    }

    /**
     * Finishing a pairing step on this screen hands over to onErrorFinish.
     */
    override fun onPairingStepFinish() {
        onErrorFinish()
    }
}
