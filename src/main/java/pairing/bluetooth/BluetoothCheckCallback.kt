/*
 * Handles three steps of the Bluetooth check screen: requesting the given permissions with an
 * explanation string, launching the system dialog that asks to enable Bluetooth, and popping the
 * navigation back stack, the last two only when their Boolean is true.
 */
package pairing.bluetooth

import android.bluetooth.BluetoothAdapter
import android.content.Intent
import androidx.navigation.fragment.findNavController
import com.zensavo.aspitefal.R
import com.zensavo.modpairingiotoverwifi.ui.checkbluetooth.CheckBluetoothFragment
import pub.devrel.easypermissions.EasyPermissions

/**
 * One callback class serving three roles chosen by kind; payload's type depends on kind and a mismatch
 * throws ClassCastException.
 */
class BluetoothCheckCallback(val fragment: CheckBluetoothFragment, private val kind: Int) : (Any) -> Unit {

    override fun invoke(payload: Any) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val perms = payload as Array<String>
                // Skipping an empty array also keeps first() from throwing; the request code comes
                // from the first permission's hashCode, so the same first permission always yields
                // the same code.
                if (perms.isNotEmpty()) {
                    EasyPermissions.requestPermissions(
                        fragment,
                        fragment.getString(R.string.pairingiot_bleauthorization_instructions),
                        perms.first().hashCode(),
                        *perms
                    )
                }
            }
            1 -> {
                val isEnabled = payload as Boolean
                if (isEnabled) {
                    fragment.startActivityForResult(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 100)
                }
            }
            else -> {
                val isBluetoothEnabled = payload as Boolean
                if (isBluetoothEnabled) {
                    fragment.findNavController().popBackStack()
                }
            }
        }
    }

}
