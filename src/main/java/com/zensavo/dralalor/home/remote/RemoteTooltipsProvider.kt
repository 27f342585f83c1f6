package com.zensavo.dralalor.home.remote

import com.zensavo.dralalor.helpmetouse.model.DralaLorHelpMeToUseType
import com.zensavo.dralalor.helpmetouse.model.TooltipConfiguration
import com.zensavo.modtooltips.compose.model.TooltipIdWithType

/**
 * Provides the tooltips of the Remote screen.
 */
interface RemoteTooltipsProvider {
    /**
     * Creates the list of default tooltips of the Remote screen.
     * @see TooltipIdWithType
     * @see TooltipConfiguration.Remote.SpotCleaning
     * @see TooltipConfiguration.Remote.CustomizedCleaning
     * @see TooltipConfiguration.Remote.QuietPower
     * @see TooltipConfiguration.Remote.EcoPower
     * @see TooltipConfiguration.Remote.NormalPower
     * @see TooltipConfiguration.Remote.BoostPower
     * @see TooltipConfiguration.Remote.MopHumidificationBlock
     * @see DralaLorHelpMeToUseType.RemoteControl
     * @return A list of [TooltipIdWithType]
     */
    fun createDefaultTooltips() =
        listOf(
            TooltipIdWithType(
                id = TooltipConfiguration.Remote.SpotCleaning.name,
                idTitleWithType = TooltipConfiguration.Remote.SpotCleaning.helpType
            ),
            TooltipIdWithType(
                id = TooltipConfiguration.Remote.CustomizedCleaning.name,
                idTitleWithType = DralaLorHelpMeToUseType.RemoteControl
            ),
            TooltipIdWithType(
                id = TooltipConfiguration.Remote.QuietPower.name,
                idTitleWithType = TooltipConfiguration.Remote.QuietPower.helpType
            ),
            TooltipIdWithType(
                id = TooltipConfiguration.Remote.EcoPower.name,
                idTitleWithType = TooltipConfiguration.Remote.EcoPower.helpType
            ),
            TooltipIdWithType(
                id = TooltipConfiguration.Remote.NormalPower.name,
                idTitleWithType = TooltipConfiguration.Remote.NormalPower.helpType
            ),
            TooltipIdWithType(
                id = TooltipConfiguration.Remote.BoostPower.name,
                idTitleWithType = TooltipConfiguration.Remote.BoostPower.helpType
            ),
            TooltipIdWithType(
                id = TooltipConfiguration.Remote.MopHumidificationBlock.name,
                idTitleWithType = DralaLorHelpMeToUseType.RemoteControl
            )
        )
}
