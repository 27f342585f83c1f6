/*
 * Drives the Bluetooth check screen of the over-Wi-Fi pairing flow by reacting to one-shot events
 * from its view model. In onAttach it subscribes to three events. One forwards a permission
 * request to the system. One navigates to the Bluetooth request screen when Bluetooth must be
 * enabled. One moves on to the permission screen once everything is ready. Permission results come
 * back through onRequestPermissionsResult, which hands them to EasyPermissions so that it calls
 * onPermissionsGranted or onPermissionsDenied. The binding lives from inflateContent to
 * onDestroyView, and onResume leaves the screen once Bluetooth requirements are met.
 */
package com.zensavo.modpairingiotoverwifi.ui.checkbluetooth

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import com.zensavo.aspitefal.R
import com.zensavo.modcore.extension.observeValue
import com.zensavo.modpairingiotcore.event.dictionary.PairingIotCustomEvent
import com.zensavo.modpairingiotcore.event.dictionary.PairingIotPageLoad
import androidx.core.os.bundleOf
import com.zensavo.modpairingiotoverwifi.databinding.FragmentCheckBluetoothBinding
import com.zensavo.modpairingiotoverwifi.ui.core.OverWifiFragment
import com.zensavo.modpairingiotoverwifi.ui.core.viewmodel.OverWifiFragmentViewModel
import com.zensavo.modpairingiotoverwifi.ui.permissionsrefusal.PermissionsRefusalType
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import pub.devrel.easypermissions.EasyPermissions

class CheckBluetoothFragment : OverWifiFragment(), EasyPermissions.PermissionCallbacks {

    override val pageLoad: PairingIotPageLoad = PairingIotPageLoad.OverWifi.CheckBluetooth

    override val layoutId get() = R.layout.fragment_check_bluetooth

    /**
     * Resolved through Koin with no extra parameters, and exposed to the base class through
     * overWifiViewModel.
     */
    override val viewModel: CheckBluetoothViewModel by viewModel(parameters = { parametersOf() })

    /**
     * Nullable because it only exists between inflateContent and onDestroyView, so always reach it
     * through safe calls.
     */
    private var binding: FragmentCheckBluetoothBinding? = null

    override fun inflateContent(inflater: LayoutInflater, container: ViewGroup) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_check_bluetooth, container, true)
    }

    override val overWifiViewModel: OverWifiFragmentViewModel get() = viewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The request code is the hash of the first permission, so the array must not be empty;
        // the view model always sends BLUETOOTH_SCAN first.
        viewModel.permissionsRequestEvent.observeValue(this) { permissions ->
            requestPermissions(permissions, permissions.first().hashCode())
        }

        // The step position is passed along so the next screen can show the same progress.
        viewModel.activateBluetoothEvent.observeValue(this) {
            findNavController().navigate(
                R.id.action_checkBluetoothFragment_to_bluetoothRequestFragment,
                bundleOf(
                    "instruction" to R.string.pairingiot_bleauthorization_error_instructions,
                    "title" to R.string.pairingiot_bleauthorization_error_title,
                    "steps_count" to stepsCount,
                    "step_number" to stepNumber
                )
            )
        }

        // Only a true value navigates, and a false emission is ignored.
        viewModel.bluetoothReadyEvent.observeValue(this) { nextPageAction ->
            if (nextPageAction) {
                findNavController().navigate(R.id.action_checkBluetoothFragment_to_permissionFragment)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        // If any denied permission still warrants a rationale, the user can be asked again, so
        // return early without logging or navigating.
        perms.forEach {
            if (shouldShowRequestPermissionRationale(it)) {
                return
            }
        }

        // This is reached only when no denied permission should show a rationale. The refusal
        // screen receives the BLUETOOTH ordinal to know which refusal it handles.
        viewModel.collectEvent(PairingIotCustomEvent.ButtonTouchedInside.CheckBluetoothPermissionsRefused)
        findNavController().navigate(
            R.id.action_checkBluetoothFragment_to_checkBluetoothRefusalFragment,
            bundleOf(
                "instruction" to R.string.pairingiot_bleauthorization_error_instructions,
                "title" to R.string.pairingiot_bleauthorization_error_title,
                "steps_count" to stepsCount,
                "step_number" to stepNumber,
                "permission_refusal_type" to PermissionsRefusalType.BLUETOOTH.ordinal
            )
        )
    }

    /**
     * This only records the grant. Nothing here re-runs the check, which happens again from
     * actionButton.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        viewModel.collectEvent(PairingIotCustomEvent.ButtonTouchedInside.CheckBluetoothPermissionsGranted)
    }

    override fun onResume() {
        super.onResume()
        // When the screen returns to the foreground with requirements already met, it is popped
        // rather than waiting for another button press.
        if (viewModel.areBluetoothRequirementsMet()) {
            findNavController().popBackStack()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Skipped when inflateContent has not set the binding.
        binding?.let {
            viewModel.updateImageOrAnimation(it.animationView, defaultAnimationResourceId = R.raw.authorize_ble, resourceIdKey = "AUTHORIZATION_BLE", repeatLottieAnimation = 0)
        }
    }
}
