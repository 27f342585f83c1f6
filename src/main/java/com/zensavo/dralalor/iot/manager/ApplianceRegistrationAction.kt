/*
 * Runs as an RxJava Action at the end of a Branerex flow and picks its effect by the integer
 * action. With 0 it stores the appliance's assetId in preferences, and with 1 it only logs the
 * connected robot. Any other value sets a Crashlytics custom key to the appliance name.
 */
package com.zensavo.dralalor.iot.manager

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper
import com.zensavo.dralalor.iot.appliance.AspiIotAppliance

import io.reactivex.functions.Action

import timber.log.Timber

class ApplianceRegistrationAction(
        val appliance: AspiIotAppliance,
        val action: Int
) : Action {
    override fun run() {
        when (action) {
            // Device registered: remember its IoT id
            0 -> {
                // Read back by BranerexConnectionFunction to skip registering the same appliance
                // twice.
                GSGenericPrefHelper.writeToPref(appliance.assetId, "branerex_registered_appliance_iot_id")
                Timber.d("IoT # Branerex # STSK requested and device registered with success")
            }
            // Robot connected
            1 -> {
                Timber.d("IoT # Branerex # Robot fund and connected: ${appliance.assetId}")
            }
            // Appliance selected
            else -> {
                // Every action other than 0 or 1 ends here, so an unknown code is treated as a
                // selection rather than rejected.
                FirebaseCrashlytics.getInstance().setCustomKey(APPLIANCE_SELECTED, appliance.applianceName)
            }
        }
    }

    companion object {
        /**
         * Crashlytics key under which the last selected appliance name is recorded.
         */
        private const val APPLIANCE_SELECTED = "APPLIANCE_SELECTED"
    }
}
