/*
 * Shows the appliance naming step. It has a text field pre-filled with any stored nickname, an
 * illustration refreshed on each resume, and an action button bound through data binding to
 * ChooseNameViewModel. Pressing the keyboard's Done action calls the same actionButton as the
 * on-screen button, so both paths use the view model's logic. The view fields are looked up in
 * onViewCreated, which must run before onResume reads imageOrAnimation.
 */
package com.zensavo.modpairingiotoverwifi.ui.choosename

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import com.zensavo.aspitefal.R
import com.zensavo.modpairingiotcore.event.dictionary.PairingIotPageLoad
import com.zensavo.modpairingiotcore.extension.setAccentTintedStartDrawable
import com.zensavo.modpairingiotoverwifi.databinding.FragmentChooseNameBinding
import com.zensavo.modpairingiotoverwifi.ui.core.OverWifiFragment
import com.zensavo.modpairingiotoverwifi.ui.core.viewmodel.OverWifiFragmentViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ChooseNameFragment : OverWifiFragment() {

	private val chooseNameViewModel: ChooseNameViewModel by viewModel { parametersOf() }
	private lateinit var applianceNameEdition: EditText
	private lateinit var imageOrAnimation: ImageView

	override val pageLoad: PairingIotPageLoad = PairingIotPageLoad.OverWifi.ChooseName
	override val layoutId: Int
		get() = R.layout.fragment_choose_name

	override fun inflateContent(inflater: LayoutInflater, containerView: ViewGroup) {
		val binding = DataBindingUtil.inflate<FragmentChooseNameBinding>(inflater, R.layout.fragment_choose_name, containerView, true)
		// The binding receives the ChooseNameViewModel returned by the overridden viewModel
		// property, not the base type.
		binding.setViewModel(viewModel)
	}

	override val overWifiViewModel: OverWifiFragmentViewModel
		get() = chooseNameViewModel

	/**
	 * Narrowed to ChooseNameViewModel so this fragment reaches applianceNickname and actionButton
	 * without casts.
	 */
	override val viewModel: ChooseNameViewModel
		get() = chooseNameViewModel

	override fun onResume() {
		super.onResume()
		// Passes the static drawable, null and the CHOOSE_NAME key; the choice between image and
		// animation is made inside updateImageOrAnimation.
		viewModel.updateImageOrAnimation(imageOrAnimation, R.drawable.img_choose_name, null, "CHOOSE_NAME")
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		applianceNameEdition = view.findViewById(R.id.applianceNameEdition)
		imageOrAnimation = view.findViewById(R.id.imageOrAnimation)
		applianceNameEdition.setAccentTintedStartDrawable(R.drawable.ic_name_edit)
		// A null or empty nickname leaves the field as the layout defines it.
		viewModel.applianceNickname?.let {
			if (it.isNotEmpty()) applianceNameEdition.setText(it)
		}
		// Returning true consumes Done. Any other action returns false, so the keyboard's default
		// handling still runs.
		applianceNameEdition.setOnEditorActionListener { _, actionId, _ ->
			if (actionId == EditorInfo.IME_ACTION_DONE) {
				viewModel.actionButton()
				true
			} else {
				false
			}
		}
	}
}
