/*
 * Runs one of three chores on the appliance manager as an RxJava Action, chosen by caseIndex. Case
 * 0 keeps the stored robot id only while some current appliance still has that asset id. Case 1
 * empties the cached appliance list. Any other index empties that list and also publishes
 * NoAppliance on the availability relay.
 */
package app.dispatch3

import com.zensavo.dralalor.helpers.valueshelper.GSApplicationPrefHelper
import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import com.zensavo.dralalor.singleton.IotAppliancesManagerImpl
import com.zensavo.dralalor.singleton.model.AspiIotApplianceAvailability
import com.zensavo.modcore.model.iot.IotAppliance
import io.reactivex.functions.Action

class DispatchAction(@JvmField public val manager: IotAppliancesManagerImpl, @JvmField
		public val `caseIndex`: Int) : Action {
  public override fun run() {
    when (caseIndex) {
      0 -> {
        val appliances: List<AspiIotAppliance> = manager.getAppliances()
        if (appliances.any { it.assetId == GSApplicationPrefHelper.getRobotId() }) {
          return
        }
        // The stored robot is no longer known: fall back to the first appliance, if any
        val appliance: IotAppliance? = manager.getAppliances().firstOrNull()
        // With no appliances left, firstOrNull gives null, so null is passed as the new robot id.
        GSApplicationPrefHelper.setRobotId(appliance?.assetId)
      }

      1 -> manager.cachedAppliances = mutableListOf()
      else -> {
        manager.cachedAppliances = mutableListOf()
        manager.availabilityRelay.accept(AspiIotApplianceAvailability.NoAppliance)
      }
    }
  }
}
