/*
 * Holds the naming step's state. It keeps the base applianceNickname in step with the text field
 * and enables the action button only while the trimmed name is non-empty. The button starts
 * disabled at construction and is checked again on resume, so a nickname already stored, for
 * example when coming back to this page, enables it again.
 */
package com.zensavo.modpairingiotoverwifi.ui.choosename

import android.app.Application
import androidx.annotation.Keep
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import com.zensavo.modcore.iot.pairing.appliance.ApplianceInterface
import com.zensavo.modcore.iot.pairing.environment.EnvironmentInterface
import com.zensavo.modcore.iot.pairing.global.GlobalFlowInterface
import com.zensavo.modcore.iot.pairing.overwifi.appliance.PairingApplianceInterface
import com.zensavo.modcore.iot.pairing.overwifi.wifi.PairingIotWifiDataSource
import com.zensavo.modpairingiotcore.event.service.PairingIotEventCollectorInterface
import com.zensavo.modpairingiotcore.location.PairingIotLocationUtils
import com.zensavo.modpairingiotcore.pairingresources.PairingResourcesInterface
import com.zensavo.modpairingiotoverwifi.ui.core.dictionary.PageKeys
import com.zensavo.modpairingiotoverwifi.ui.core.viewmodel.OverWifiFragmentViewModel

@Keep
class ChooseNameViewModel(application: Application,
						  applianceInterface: ApplianceInterface,
						  environmentInterface: EnvironmentInterface,
						  pairingResourcesInterface: PairingResourcesInterface,
						  eventCollectorInterface: PairingIotEventCollectorInterface,
						  pairingApplianceInterface: PairingApplianceInterface,
						  globalFlowInterface: GlobalFlowInterface,
						  locationUtils: PairingIotLocationUtils,
						  wifiDataSource: PairingIotWifiDataSource) : OverWifiFragmentViewModel(application,
		applianceInterface,
		environmentInterface,
		pairingResourcesInterface,
		eventCollectorInterface,
		pairingApplianceInterface,
		globalFlowInterface,
		locationUtils,
		wifiDataSource) {

	init {
		isActionButtonEnabled.set(false)
	}

	@OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
	private fun resume() {
		// Runs only when registered as a lifecycle observer. For example, nickname "Oven" enables
		// the button, while null or "" disables it.
		isActionButtonEnabled.set(!applianceNickname.isNullOrEmpty())
	}

	override val pageKey get() = PageKeys.CHOOSE_NAME.key

	/**
	 * Input "  My oven " stores "My oven" and enables the button. Input "   " stores an empty
	 * string and disables it. Null input changes nothing, so the previous nickname and button
	 * state stay.
	 */
	fun onApplianceNameChange(content: CharSequence?) {
		content?.let {
			val name = it.toString().trim()
			applianceNickname = name
			isActionButtonEnabled.set(name.isNotEmpty())
		}
	}
}
