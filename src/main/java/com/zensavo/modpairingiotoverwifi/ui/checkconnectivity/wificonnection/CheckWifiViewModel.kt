/*
 * Drives the Wi-Fi check screen by deciding, when the action button is pressed, whether pairing
 * can continue or the user must change Wi-Fi. It reports the outcome to the fragment through two
 * SingleLiveEvent fields. The base OverWifiFragmentViewModel receives the same dependencies plus
 * the button title resource. This class reads the base state (ssidName, globalFlowInterface,
 * instruction text and visibility flags). A disconnect subscription is added to the base
 * disposables and cleared on pause.
 */
package com.zensavo.modpairingiotoverwifi.ui.checkconnectivity.wificonnection

import android.app.Application
import android.os.Build
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import com.zensavo.aspitefal.R
import com.zensavo.modcore.iot.pairing.appliance.ApplianceInterface
import com.zensavo.modcore.iot.pairing.environment.EnvironmentInterface
import com.zensavo.modcore.iot.pairing.global.GlobalFlowInterface
import com.zensavo.modcore.iot.pairing.overwifi.appliance.PairingApplianceInterface
import com.zensavo.modcore.iot.pairing.overwifi.wifi.PairingIotWifiDataSource
import com.zensavo.modpairingiotcore.event.dictionary.PairingIotCustomEvent
import com.zensavo.modpairingiotcore.event.service.PairingIotEventCollectorInterface
import com.zensavo.modpairingiotcore.location.PairingIotLocationUtils
import com.zensavo.modpairingiotcore.pairingresources.PairingResourcesInterface
import com.zensavo.modpairingiotcore.utils.SingleLiveEvent
import com.zensavo.modpairingiotoverwifi.ui.core.dictionary.PageKeys
import com.zensavo.modpairingiotoverwifi.ui.core.viewmodel.OverWifiFragmentViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy

class CheckWifiViewModel(application: Application,
						 applianceInterface: ApplianceInterface,
						 environmentInterface: EnvironmentInterface,
						 pairingResourcesInterface: PairingResourcesInterface,
						 eventCollectorInterface: PairingIotEventCollectorInterface,
						 pairingApplianceInterface: PairingApplianceInterface,
						 globalFlowInterface: GlobalFlowInterface,
						 locationUtils: PairingIotLocationUtils,
						 private val wifiDataSource: PairingIotWifiDataSource) : OverWifiFragmentViewModel(application,
		applianceInterface,
		environmentInterface,
		pairingResourcesInterface,
		eventCollectorInterface,
		pairingApplianceInterface,
		globalFlowInterface,
		locationUtils,
		wifiDataSource,
		R.string.pairingiot_wifiactivation_button_title) {

	private val helpLink = PairingIotCustomEvent.ButtonTouchedInside.HelpLink.CheckWifi
	/**
	 * Declared as MutableLiveData but built as a SingleLiveEvent, and the fragment reacts to it by
	 * opening Wi-Fi settings.
	 */
	val wifiSettingsRequest: MutableLiveData<Boolean> = SingleLiveEvent<Boolean>()
	val proceedEvent = SingleLiveEvent<Boolean>()

	/**
	 * Sets the page's instruction text and hides the progress indicator and close button at
	 * construction, before any view binds.
	 */
	init {
		instructionsTextResourceId.setValue(R.string.pairingiot_wifiactivation_instructions)
		isProgressionVisible.set(false)
		isCloseButtonVisible.set(false)
	}

	/**
	 * Runs only while this object is registered as a lifecycle observer. Clearing on pause
	 * disposes a pending disconnect once the screen leaves the foreground.
	 */
	@OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
	private fun pause() {
		clearDisposable()
	}

	override fun actionButton() {
		if (areWifiRequirementsMet()) {
			// With the requirements met, auto pairing or a non-empty SSID lets the flow continue.
			// For example, with the requirements met, no auto pairing and ssidName null, the user
			// is sent to settings instead.
			if (globalFlowInterface.isAutoPairing || !ssidName.isNullOrEmpty()) {
				proceedEvent.value = true
			} else {
				wifiSettingsRequest.value = true
			}
		} else if (!areWifiRequirementsMet()) {
			// Don't ask the system to disconnect from the wifi for SDK 29+, open the wifi settings instead
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
				wifiSettingsRequest.value = true
			} else {
				wifiDataSource.disconnect()
					.observeOn(AndroidSchedulers.mainThread())
					.subscribeBy(onError = {}, onComplete = {})
					.addToDisposables()
			}
		}
	}

	override val helpLinkButtonTouchInside get() = helpLink

	override val pageKey get() = PageKeys.CHECK_WIFI.key
}
