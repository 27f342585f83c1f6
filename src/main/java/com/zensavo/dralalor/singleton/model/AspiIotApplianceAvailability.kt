/*
 * Wraps the outcome of an appliance lookup, either one appliance or the explicit absence of any.
 */
package com.zensavo.dralalor.singleton.model

import com.zensavo.dralalor.iot.appliance.AspiIotAppliance

sealed class AspiIotApplianceAvailability {
    data class Available(val iotAppliance: AspiIotAppliance) : AspiIotApplianceAvailability()
    data object NoAppliance : AspiIotApplianceAvailability()
}
