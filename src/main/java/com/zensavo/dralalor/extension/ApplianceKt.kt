/*
 * Turns an Appliance into a RobotConfigImpl, using empty strings for a null id, thing type or name
 * and an empty set for null classifications. toRobotTechnology reads its technology from that
 * config.
 */
package com.zensavo.dralalor.extension

import com.zensavo.dralalor.iot.config.RobotConfigImpl
import com.zensavo.dralalor.iot.config.RobotTechnology
import com.zensavo.dralalor.iot.mapper.mapToRobotClassifications
import com.zensavo.modapplianceselection.api.data.remote.appliance.model.Appliance

fun Appliance.toRobotTechnology(): RobotTechnology = this.toRobotConfig().robotTechnology

fun Appliance.toRobotConfig(): RobotConfigImpl {
    // Duplicate mapped classifications merge into one through toSet().
    val robotConfigImpl = RobotConfigImpl(
        applianceId = this.id ?: "",
        thingType = this.thingType ?: "",
        classifications = classifications?.mapToRobotClassifications()?.toSet() ?: emptySet(),
    )
    robotConfigImpl.applianceName = name ?: ""

    return robotConfigImpl
}
