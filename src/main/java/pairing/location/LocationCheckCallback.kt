/*
 * Drives the location check screen: depending on kind, a true payload requests fine location
 * permission with its fixed request code, asks the view model's location utilities to create a
 * location request, or pops the back stack.
 */
package pairing.location

import android.Manifest
import androidx.navigation.fragment.findNavController
import com.zensavo.aspitefal.R
import com.zensavo.modpairingiotcore.PairingIotConstants
import com.zensavo.modpairingiotoverwifi.ui.checkconnectivity.location.CheckLocationFragment
import pub.devrel.easypermissions.EasyPermissions

/**
 * Callback with three roles chosen by kind; every kind expects a Boolean in payload.
 */
internal class LocationCheckCallback(val fragment: CheckLocationFragment, private val kind: Int) : (Any) -> Unit {

    override fun invoke(payload: Any) {
        when (kind) {
            0 -> {
                val toCheck = payload as Boolean
                if (toCheck) {
                    EasyPermissions.requestPermissions(
                        fragment,
                        fragment.getString(R.string.pairingiot_locationauthorization_instructions),
                        PairingIotConstants.RequestedPermissions.REQUEST_CODE_LOCATION_PERMISSION,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    )
                }
            }
            1 -> {
                val toCheck = payload as Boolean
                if (toCheck) {
                    // A detached fragment has no activity, in which case no location request is
                    // made.
                    fragment.activity?.let {
                        fragment.viewModel.locationUtils.createLocationRequest(it)
                    }
                }
            }
            else -> {
                // Despite the name isBluetoothEnabled, this flag is just the payload; true leaves
                // the screen.
                val isBluetoothEnabled = payload as Boolean
                if (isBluetoothEnabled) {
                    fragment.findNavController().popBackStack()
                }
            }
        }
    }
}
