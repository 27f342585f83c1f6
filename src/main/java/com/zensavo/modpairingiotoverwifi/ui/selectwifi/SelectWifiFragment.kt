/*
 * Hosts the Wi-Fi selection screen. It inflates a data-bound layout tied to SelectWifiViewModel,
 * fills in a known password and attaches the password visibility listener. Navigation to the Wi-Fi
 * list comes from two sources, both handed to SelectWifiNavigationAction: the shouldGoToList
 * LiveData, observed on resume, and the throttled "select another Wi-Fi" click stream, subscribed
 * on start. The binding exists only between inflateContent and onDestroyView, so the callbacks
 * that need it return early when it is null.
 */
package com.zensavo.modpairingiotoverwifi.ui.selectwifi

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.zensavo.aspitefal.R
import com.zensavo.modcore.extension.observeWith
import com.zensavo.modcore.ui.extension.subscribeObservable
import com.zensavo.modpairingiotcore.event.dictionary.PairingIotPageLoad
import com.zensavo.modpairingiotoverwifi.databinding.FragmentSelectWifiBinding
import com.zensavo.modpairingiotoverwifi.ui.core.OverWifiFragment
import com.zensavo.modpairingiotoverwifi.ui.core.viewmodel.OverWifiFragmentViewModel

import com.jakewharton.rxbinding3.view.clicks

import io.reactivex.android.schedulers.AndroidSchedulers

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

import timber.log.Timber

class SelectWifiFragment : OverWifiFragment() {

    override val pageLoad: PairingIotPageLoad
        get() = PairingIotPageLoad.OverWifi.SelectWifi

    override val viewModel: SelectWifiViewModel by viewModel(parameters = { parametersOf() })
    /**
     * Exposes the same view model instance to the base class under its base type.
     */
    override val overWifiViewModel: OverWifiFragmentViewModel get() = viewModel
    private var binding: FragmentSelectWifiBinding? = null
    override val layoutId: Int get() = R.layout.fragment_select_wifi

    /**
     * Read and flipped by PasswordVisibilityTouchListener; true means the field is treated as
     * masked.
     */
    var passwordHidden: Boolean = true

    override fun inflateContent(inflater: LayoutInflater, containerView: ViewGroup) {
        val dataBinding: FragmentSelectWifiBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_select_wifi, containerView, true)
        dataBinding.setViewModel(viewModel)

        binding = dataBinding
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Release the binding together with the view
        binding = null
    }

    override fun onResume() {
        super.onResume()

        // Removing earlier observers first keeps repeated resumes from stacking several observers
        // on the same LiveData.
        viewModel.shouldGoToList.removeObservers(this)
        // When navigateToMissingRequirement returns true, the list observer is not registered for
        // this resume.
        if (!navigateToMissingRequirement()) {
            viewModel.shouldGoToList.observeWith(this, SelectWifiNavigationAction(this, 0))
        }
    }

    override fun onStart() {
        super.onStart()
        // Skips the subscription when the view was never inflated or has already been destroyed.
        val binding = binding ?: return

        // Clicks that pass the view model's throttle arrive on the main thread and go to
        // SelectWifiNavigationAction with 1, while the LiveData path in onResume uses 0.
        viewModel.transform(SelectWifiViewModel.Input(binding.selectAnotherWifiButton.clicks()))
            .goToListCompletion
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose()
            .subscribeObservable(Timber::e) { SelectWifiNavigationAction(this, 1).invoke(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return

        // Observing with viewLifecycleOwner ends the observer together with the view whose binding
        // it captures.
        viewModel.preFilledWifiPassword.observeWith(viewLifecycleOwner) { binding.passwordEditText.setText(it) }

        val passwordIconTouchListener: View.OnTouchListener = PasswordVisibilityTouchListener(binding, this)
        binding.passwordEditText.setOnTouchListener(passwordIconTouchListener)
    }

}
