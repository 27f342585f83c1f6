/*
 * Shows the screen explaining that a permission was refused and sends the user to this app's
 * system settings page to grant it. The view model is built lazily with the refusal type, and the
 * same instance serves as the base class's view model. On start, the fragment shows the view
 * model's icon and routes Go to Settings clicks through the view model before opening settings.
 * When the view model reports the permissions as granted, the fragment pops back to the Wi-Fi
 * connection destination.
 */
package com.zensavo.modpairingiotoverwifi.ui.permissionsrefusal

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController

import com.zensavo.aspitefal.R
import com.zensavo.modcore.ui.extension.subscribeObservable
import com.zensavo.modpairingiotcore.event.dictionary.PairingIotPageLoad
import com.zensavo.modcore.extension.observeValue
import com.zensavo.modpairingiotoverwifi.databinding.FragmentPermissionsRefusalBinding
import com.zensavo.modpairingiotoverwifi.ui.core.OverWifiFragment
import com.zensavo.modpairingiotoverwifi.ui.core.viewmodel.OverWifiFragmentViewModel
import com.jakewharton.rxbinding3.view.clicks

import io.reactivex.android.schedulers.AndroidSchedulers

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.ParametersHolder

import timber.log.Timber

class PermissionsRefusalFragment : OverWifiFragment() {

    // The refusal type comes from the navigation arguments (the factory's case 0).
    @Suppress("UNCHECKED_CAST")
    private val viewModelLazy = viewModel<PermissionsRefusalViewModel>(
        parameters = PermissionsRefusalPageLoadFactory(this, 0) as () -> ParametersHolder
    )

    /**
     * Built on first access of pageLoad from the factory's case 1, cast to PairingIotPageLoad.
     */
    private val pageLoadLazy = lazy {
        PermissionsRefusalPageLoadFactory(this, 1).invoke() as PairingIotPageLoad
    }

    /**
     * Set by inflateContent and cleared in onDestroyView, so the fragment holds no views after
     * they are destroyed.
     */
    private var binding: FragmentPermissionsRefusalBinding? = null

    override val layoutId: Int get() = R.layout.fragment_permissions_refusal

    override fun inflateContent(inflater: LayoutInflater, containerView: ViewGroup) {
        // attachToRoot is true, so the inflated layout goes straight into containerView.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_permissions_refusal,
            containerView,
            true
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override val pageLoad: PairingIotPageLoad get() = pageLoadLazy.value

    /**
     * Hands the same view model instance to the base class.
     */
    override val overWifiViewModel: OverWifiFragmentViewModel get() = viewModel

    override val viewModel: PermissionsRefusalViewModel get() = viewModelLazy.value

    override fun onStart() {
        super.onStart()
        // Without a live view there is nothing to show or wire, so the method stops here.
        val bindingLocal = binding ?: return

        // Read once per start; a null icon leaves the image view as it is.
        val icon = viewModel.iconResId.get()
        if (icon != null) {
            bindingLocal.errorImage.setImageResource(icon)
        }

        // Clicks pass through the view model's throttle and tracking, and only what comes out
        // opens settings; results arrive on the main thread.
        viewModel.transform(
            PermissionsRefusalViewModel.Input(
                bindingLocal.goToSettingsButton.clicks()
            )
        ).goToSettingsCompletion
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose()
            .subscribeObservable({
                Timber.e(it)
            }, {
                // The "package:" URI points the details screen at this app's own package.
                val intent = Intent(
                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.parse("package:" + activity?.packageName)
                )
                startActivity(intent)
            })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.permissionsLiveData.observeValue(viewLifecycleOwner) { granted ->
            if (granted) {
                // inclusive is false, so the Wi-Fi destination stays and this page and anything
                // above it are removed.
                findNavController().popBackStack(R.id.wifi_connection_to_appliance_destination,
                    false)
            }
        }
    }
}
