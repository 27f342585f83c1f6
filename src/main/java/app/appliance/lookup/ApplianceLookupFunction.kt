/*
 * Acts as a one-argument function object whose behaviour is fixed by mode at construction, with
 * every branch keyed on the same applianceId string. Mode 0 returns a Boolean for one Schedule.
 * The list branches cast each element and take the first match in list order. An empty list or no
 * match makes them throw, so they never return null.
 */
package app.appliance.lookup

import com.zensavo.modapplianceselection.api.data.remote.appliance.model.Appliance
import com.zensavo.modapplianceselection.api.data.remote.appliance.model.IotApplianceProductIdMatching
import com.zensavo.modapplianceselection.api.exception.ElementNotFoundException
import com.zensavo.modcore.iot.scheduling.model.Schedule

// mode 0 matches a schedule, mode 1 maps a product id to its appliance id, any other mode finds an appliance
class ApplianceLookupFunction(val applianceId: String, val mode: Int) : (Any?) -> Any? {

    override fun invoke(input: Any?): Any? {
        return when (mode) {
            0 -> (input as Schedule).id == applianceId
            1 -> {
                // If the matching entry's applianceId is itself null, the elvis operator still
                // throws instead of returning null.
                val matching = (input as List<*>).firstOrNull {
                    (it as IotApplianceProductIdMatching).productId == applianceId
                } as IotApplianceProductIdMatching?
                matching?.applianceId
                    ?: throw Exception("No appliance found for product id $applianceId")
            }
            else -> {
                val appliance = (input as List<*>).firstOrNull {
                    applianceId == (it as Appliance).id
                } as Appliance?
                appliance
                    ?: throw ElementNotFoundException("No fetched applianceId with id $applianceId found!")
            }
        }
    }
}
