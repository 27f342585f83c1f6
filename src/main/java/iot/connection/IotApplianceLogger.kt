/*
 * Logs one connection message for an appliance, picked by type: 0 when the connect starts (a
 * Disposable), 1 on success (a list), 2 as a debug-level failure, 3 when switching appliances
 * fails, and any other value as an error-level connect failure.
 */
package iot.connection

import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import io.reactivex.disposables.Disposable
import timber.log.Timber

class IotApplianceLogger(
    val appliance: AspiIotAppliance,
    val type: Int
) : (Any) -> Unit {

    override fun invoke(param: Any) {
        when (type) {
            0 -> {
                // The casts only check the argument's kind; a mismatched argument throws
                // ClassCastException.
                param as Disposable
                Timber.d("IoT # IotConfigurationRepository # Connect to appliance ${appliance.assetId} in progress...")
            }
            1 -> {
                param as List<*>
                Timber.d("IoT # IotConfigurationRepository # Connected to appliance ${appliance.assetId} with success.")
            }
            2 -> {
                param as Throwable
                Timber.d("IoT # IotConfigurationRepository # Fail to connect to appliance ${appliance.assetId}", param)
            }
            3 -> {
                param as Throwable
                Timber.e("Fail to switch to appliance ${appliance.applianceName}: $param")
            }
            else -> {
                param as Throwable
                Timber.e("IoT # IotConnector # Fail to connect to appliance ${appliance.assetId}: $param")
            }
        }
    }
}
