/*
 * Hosts the Wi-Fi check step of the over-Wi-Fi pairing flow, using one CheckWifiViewModel
 * instance. The fragment observes two events from that view model. One opens the system Wi-Fi
 * settings screen, and the other pops this screen off the navigation back stack. On every resume
 * it asks the view model again whether the Wi-Fi requirements hold, and it leaves the screen if
 * they do. This lets a return from the settings screen close it without a button press.
 */
package com.zensavo.modpairingiotoverwifi.ui.checkconnectivity.wificonnection

import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import com.zensavo.aspitefal.R
import com.zensavo.modcore.extension.observeData
import com.zensavo.modpairingiotcore.event.dictionary.PairingIotPageLoad
import com.zensavo.modpairingiotcore.ui.viewmodel.PairingIotFragmentViewModel
import com.zensavo.modpairingiotoverwifi.databinding.FragmentCheckWifiBinding
import com.zensavo.modpairingiotoverwifi.ui.core.OverWifiFragment
import com.zensavo.modpairingiotoverwifi.ui.core.viewmodel.OverWifiFragmentViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class CheckWifiFragment : OverWifiFragment() {

	private val checkWifiViewModel: CheckWifiViewModel by viewModel { parametersOf() }

	override val pageLoad: PairingIotPageLoad = PairingIotPageLoad.OverWifi.CheckWifi
	override val layoutId: Int
		get() = R.layout.fragment_check_wifi

	/**
	 * Both base-class view model properties return the same instance, so the shared pairing logic
	 * and the over-Wi-Fi logic act on one state.
	 */
	override val viewModel: PairingIotFragmentViewModel
		get() = checkWifiViewModel

	override val overWifiViewModel: OverWifiFragmentViewModel
		get() = checkWifiViewModel

	override fun inflateContent(inflater: LayoutInflater, containerView: ViewGroup) {
		DataBindingUtil.inflate<FragmentCheckWifiBinding>(inflater, R.layout.fragment_check_wifi, containerView, true)
	}

	override fun onAttach(context: Context) {
		super.onAttach(context)
		// Observers are registered in onAttach with the fragment as lifecycle owner, before any
		// view exists. Opening settings goes through the activity and is skipped when activity is
		// null.
		checkWifiViewModel.wifiSettingsRequest.observeData(this) { activity?.startActivity(Intent(Settings.ACTION_WIFI_SETTINGS)) }
		checkWifiViewModel.proceedEvent.observeData(this) { findNavController().popBackStack() }
	}

	override fun onResume() {
		super.onResume()
		if (checkWifiViewModel.areWifiRequirementsMet()) {
			findNavController().popBackStack()
		}
	}
}
