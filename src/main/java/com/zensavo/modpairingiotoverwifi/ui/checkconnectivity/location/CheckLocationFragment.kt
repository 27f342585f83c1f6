/*
 * Drives the screen that makes sure fine location permission and device location services are on
 * before this page is left. View model events observed from onAttach do one of three things: ask
 * for the permission, show a dialog that leads to the location settings, or pop the page.
 * Permission results come back through onRequestPermissionsResult into EasyPermissions, which then
 * calls onPermissionsGranted or onPermissionsDenied. A grant reruns the view model's checks, so
 * the services check follows the permission step. onResume pops the page once the view model
 * reports the requirements met, which covers coming back from the system settings.
 */
package com.zensavo.modpairingiotoverwifi.ui.checkconnectivity.location

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController

import com.zensavo.aspitefal.R
import com.zensavo.modcore.extension.observeEvent
import com.zensavo.modpairingiotcore.PairingIotConstants
import com.zensavo.modpairingiotcore.event.dictionary.PairingIotCustomEvent
import com.zensavo.modpairingiotcore.event.dictionary.PairingIotPageLoad
import androidx.core.os.bundleOf
import com.zensavo.modpairingiotoverwifi.databinding.FragmentCheckLocationBinding
import com.zensavo.modpairingiotoverwifi.ui.core.OverWifiFragment
import com.zensavo.modpairingiotoverwifi.ui.core.viewmodel.OverWifiFragmentViewModel
import com.zensavo.modpairingiotoverwifi.ui.permissionsrefusal.PermissionsRefusalType

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

import pub.devrel.easypermissions.EasyPermissions

internal class CheckLocationFragment : OverWifiFragment(), EasyPermissions.PermissionCallbacks {

    /**
     * Assigned in inflateContent and read in onViewCreated, so inflation must run first or the
     * lateinit access throws.
     */
    lateinit var binding: FragmentCheckLocationBinding
    override val viewModel: CheckLocationViewModel by viewModel(parameters = { parametersOf() })

    override val pageLoad: PairingIotPageLoad = PairingIotPageLoad.OverWifi.CheckLocation

    override val layoutId: Int
        get() = R.layout.fragment_check_location

    override val overWifiViewModel: OverWifiFragmentViewModel get() = viewModel

    /**
     * After a denial, a false rationale result means the user chose not to be asked again, so the
     * refusal screen is shown. When it is true nothing happens: the user stays here and can be
     * asked again through the action button.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        if (!shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
            viewModel.collectEvent(PairingIotCustomEvent.ButtonTouchedInside.CheckLocationForeverRefused)

            // The refusal screen gets string resource ids rather than text, plus stepsCount and
            // stepNumber and the refusal type as an enum ordinal. Reordering
            // PermissionsRefusalType would therefore change what that screen receives.
            findNavController().navigate(
                R.id.action_checkLocationFragment_to_permissionsRefusalFragment,
                bundleOf(
                    "instruction" to R.string.pairingiot_locationauthorization_error_instructions,
                    "title" to R.string.pairingiot_locationauthorization_error_title,
                    "steps_count" to stepsCount,
                    "step_number" to stepNumber,
                    "permission_refusal_type" to PermissionsRefusalType.LOCATION.ordinal
                )
            )
        }
    }

    /**
     * Rerunning the checks moves on to the location services test now that the permission is held.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        viewModel.checkLocationRequirements()
    }

    override fun inflateContent(inflater: LayoutInflater, containerView: ViewGroup) {
        // attachToRoot is true, so the layout is added straight into containerView and the
        // binding's root is already in the hierarchy.
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_check_location, containerView, true)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The observers are bound to the fragment's own lifecycle, not its view's. Only a true
        // value starts the system request, which uses an empty rationale string.
        viewModel.permissionNeeded.observeEvent(this, Observer<Boolean> { hasToRefuseLocationPermission ->
            if (hasToRefuseLocationPermission == true) {
                EasyPermissions.requestPermissions(
                    this,
                    "",
                    PairingIotConstants.RequestedPermissions.REQUEST_CODE_LOCATION_PERMISSION,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            }
        })

        viewModel.locationServicesNeeded.observeEvent(this, Observer<Boolean> { hasToRefuseLocationServices ->
            if (hasToRefuseLocationServices == true) {
                val alertDialog = AlertDialog.Builder(activity!!)
                alertDialog.setTitle(getString(R.string.pairingiot_locationauthorization_gpsservicemodal_title))
                alertDialog.setMessage(getString(R.string.pairingiot_locationauthorization_gpsservicemodal_instructions))
                alertDialog.setPositiveButton(
                    R.string.pairingiot_locationauthorization_gpsservicemodal_button
                ) { _, _ ->
                    viewModel.collectEvent(
                        PairingIotCustomEvent.ButtonTouchedInside.CheckLocationGpsService.settingsGPSService
                    )
                    val intent = Intent(
                        Settings.ACTION_LOCATION_SOURCE_SETTINGS
                    )
                    // This leaves the app; when the user comes back, onResume checks the
                    // requirements again.
                    startActivity(intent)
                }
                // Cancel only records the event. The page stays, and the dialog can appear again
                // whenever the checks rerun.
                alertDialog.setNegativeButton(
                    R.string.pairingiot_locationauthorization_gpsservicemodal_cancel
                ) { _, _ ->
                    viewModel.collectEvent(
                        PairingIotCustomEvent.ButtonTouchedInside.CheckLocationGpsService.cancelGPSService
                    )
                }
                alertDialog.create().show()
            }
        })

        // Any posted value pops the page, because the payload is ignored.
        viewModel.continueEvent.observeEvent(this, Observer<Boolean> {
            findNavController().popBackStack()
        })
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // This forwarding is what turns the raw result into the granted or denied callbacks above.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onResume() {
        super.onResume()
        viewModel.apply {
            // Covers a return from the location settings or the permission dialog with everything
            // in place, so the user does not need to tap again.
            if (areLocationRequirementsMet()) {
                findNavController().popBackStack()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Plays the default authorize_location animation under the AUTHORIZATION_LOCATION key,
        // with a repeat count of 0.
        viewModel.updateImageOrAnimation(
            binding.animationView,
            defaultAnimationResourceId = R.raw.authorize_location,
            resourceIdKey = "AUTHORIZATION_LOCATION",
            repeatLottieAnimation = 0
        )
    }
}
