/*
 * Runs the location and Wi-Fi check step of over-Wi-Fi pairing by turning view model signals into
 * Android actions. Observers registered in onAttach request fine location permission through
 * EasyPermissions, open location settings, tint the two state icons and launch the system Wi-Fi
 * panel. Permission results are handed to EasyPermissions, which calls back the granted or denied
 * handler. A grant enables connectivity, and a permanent refusal records it and navigates to the
 * refusal screen. A successful return from the Wi-Fi panel re-runs the view model's action button.
 */
package com.zensavo.modpairingiotoverwifi.ui.checkconnectivity

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.os.bundleOf
import androidx.core.widget.ImageViewCompat
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import com.zensavo.aspitefal.R
import com.zensavo.modchartev2.CharteUtils
import com.zensavo.modcore.extension.nonNullObserve
import com.zensavo.modpairingiotcore.event.dictionary.PairingIotPageLoad
import com.zensavo.modpairingiotoverwifi.databinding.FragmentCheckConnectivityBinding
import com.zensavo.modpairingiotoverwifi.ui.core.OverWifiFragment
import com.zensavo.modpairingiotoverwifi.ui.core.viewmodel.OverWifiFragmentViewModel
import com.zensavo.modpairingiotoverwifi.ui.permissionsrefusal.PermissionsRefusalType
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import pub.devrel.easypermissions.EasyPermissions

/**
 * Request code for the fine location request, which comes back through onRequestPermissionsResult.
 */
private const val RC_LOCATION = 1
/**
 * Checked in onActivityResult so that only a return from the Wi-Fi settings panel triggers the
 * action button.
 */
private const val SETTINGS_PANEL_REQUEST_CODE = 100

class CheckConnectivityFragment : OverWifiFragment(), EasyPermissions.PermissionCallbacks {

    private var isFirstLaunch = true

    override val viewModel: CheckConnectivityViewModel by viewModel(parameters = { parametersOf() })

    /**
     * The base OverWifiFragment reads this, and returning viewModel keeps both references on the
     * single Koin-resolved instance.
     */
    override val overWifiViewModel: OverWifiFragmentViewModel get() = viewModel

    override val pageLoad: PairingIotPageLoad = PairingIotPageLoad.OverWifi.CheckConnectivity

    override fun onAttach(context: Context) {
        super.onAttach(context)

        viewModel.isLocationPermissionRequested.nonNullObserve(this) {
            // Only a true value starts a request, and the string is the rationale EasyPermissions
            // shows when it has to explain the request.
            if (it) {
                EasyPermissions.requestPermissions(
                    this,
                    getString(R.string.pairingiot_overwifi_checkconnectivity_location_need_message_if_refusal_android),
                    RC_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            }
        }

        viewModel.isLocationEnablingRequested.nonNullObserve(this) {
            if (it) {
                // Skipped when the fragment has no activity, because enableLocationSettings needs
                // one.
                activity?.let { activity -> viewModel.enableLocationSettings(activity) }
            }
        }

        viewModel.isLocationEnabled.nonNullObserve(this) {
            // The icon is looked up on each change, and true tints it with the main content color
            // while false uses the medium one.
            val image = requireView().findViewById<ImageView>(R.id.locationStateImage)
            setTintToImage(image, it)
        }

        viewModel.isWifiEnabled.nonNullObserve(this) {
            val image = requireView().findViewById<ImageView>(R.id.wifiStateImage)
            setTintToImage(image, it)
        }

        viewModel.wifiSettingsPanel.nonNullObserve(this) {
            if (it) {
                // Settings.Panel.ACTION_WIFI opens the system Wi-Fi panel, and its result returns
                // through onActivityResult under SETTINGS_PANEL_REQUEST_CODE.
                val panelReq = Intent(Settings.Panel.ACTION_WIFI)
                startActivityForResult(panelReq, SETTINGS_PANEL_REQUEST_CODE)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code or any non-OK result is ignored.
        if (requestCode == SETTINGS_PANEL_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            viewModel.actionButton()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Hiding the icon leaves its tint observer running, but the tint changes are then
        // invisible.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // Les permissions sont toujours accodées à l'installation pour android < api 23
            requireView().findViewById<AppCompatImageView>(R.id.locationStateImage).visibility =
                View.GONE
        }
    }

    override fun inflateContent(inflater: LayoutInflater, containerView: ViewGroup) {
        // Passing true attaches the inflated layout straight to containerView, and binding
        // viewModel lets the layout expressions reach it.
        val binding = DataBindingUtil.inflate<FragmentCheckConnectivityBinding>(
            inflater,
            layoutId,
            containerView,
            true
        )
        binding.viewModel = viewModel
    }

    override val layoutId: Int
        get() = R.layout.fragment_check_connectivity

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Forwarding lets EasyPermissions match the result and call onPermissionsGranted or
        // onPermissionsDenied on this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        // requestCode is not checked, so any grant reported here enables connectivity.
        viewModel.enableConnectivity()
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        // When a rationale can still be shown, the denial is treated as temporary and nothing
        // happens, so the permission can be requested again.
        if (!shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
            // L'utilisateur a refusé définitivement la permission de géolocalisation
            viewModel.locationForeverRefused()
            goToCheckLocationRefusal()
        }
    }

    private fun goToCheckLocationRefusal() {
        // Passes string resource ids rather than text, along with the current step position and
        // the LOCATION ordinal, under these keys.
        findNavController().navigate(R.id.action_checkConnectivityFragment_to_checkLocationRefusalFragment,
            bundleOf(
                "instruction" to R.string.pairingiot_overwifi_permission_refusal_location_instruction_android,
                "title" to R.string.pairingiot_overwifi_permission_refusal_location_title_android,
                "steps_count" to this.stepsCount,
                "step_number" to this.stepNumber,
                "permission_refusal_type" to PermissionsRefusalType.LOCATION.ordinal)
        )
    }

    private fun setTintToImage(image: ImageView, isEnabled: Boolean) {
        // Nothing happens when the fragment has no context, because the color is resolved from a
        // theme attribute through CharteUtils.
        context?.let {
            ImageViewCompat.setImageTintList(
                image,
                ColorStateList.valueOf(
                    CharteUtils.getColor(
                        it,
                        if (isEnabled) R.attr.gs_content_color_main
                        else R.attr.gs_content_color_medium
                    )
                )
            )
        }
    }
}
