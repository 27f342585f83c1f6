/*
 * Turns the robot configuration's maintenance menu into one section per menu entry, each holding a
 * single item row. Badged entries come first. If the configuration or any step down to the menu is
 * null, the result is an empty list.
 */
package com.zensavo.dralalor.maintenance.usecase

import com.zensavo.dralalor.beans.item_list.MaintenanceItemList
import com.zensavo.dralalor.beans.item_list.SectionedHeaderItemList
import com.zensavo.dralalor.helpers.valueshelper.GSApplicationPrefHelper
import com.zensavo.dralalor.iot.config.RobotConfig
import com.zensavo.dralalor.maintenance.data.toAlarmType
import com.zensavo.dralalor.maintenance.data.toMaintenanceItemListType

internal class GetMaintenanceItemsUseCaseImpl(private val robotConfig: RobotConfig?) :
    GetMaintenanceItemsUseCase {

    /**
     * Each map entry's key supplies the title and type, and its value supplies the text and image.
     * The descending sort on a Boolean puts true first and keeps the original order among equal
     * entries. For example, A unbadged and B badged become B, A.
     */
    override fun invoke() = robotConfig?.maintenance?.maintenanceMenu?.map {
        SectionedHeaderItemList(
            title = it.key.title
        ).apply {
            // This is the section's only child, which makes the first() cast in the sort hold. The
            // badge flag is read from preferences on each invoke.
            addChild(
                MaintenanceItemList(
                    description = it.value.explanation,
                    iconUrl = it.value.image,
                    type = it.key.type.toMaintenanceItemListType(),
                    mustDisplayBadge = GSApplicationPrefHelper.mustDisplayBadge(it.key.type.toAlarmType())
                )
            )
        }
    }?.sortedByDescending {
        (it.children.first() as MaintenanceItemList).mustDisplayBadge
    } ?: emptyList()
}
