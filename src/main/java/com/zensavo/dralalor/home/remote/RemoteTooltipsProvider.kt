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
                tooltipId = TooltipConfiguration.Remote.SpotCleaning.name,
                type = TooltipConfiguration.Remote.SpotCleaning.helpType
            ),
            TooltipIdWithType(
                tooltipId = TooltipConfiguration.Remote.CustomizedCleaning.name,
                type = DralaLorHelpMeToUseType.RemoteControl
            ),
            TooltipIdWithType(
                tooltipId = TooltipConfiguration.Remote.QuietPower.name,
                type = TooltipConfiguration.Remote.QuietPower.helpType
            ),
            TooltipIdWithType(
                tooltipId = TooltipConfiguration.Remote.EcoPower.name,
                type = TooltipConfiguration.Remote.EcoPower.helpType
            ),
            TooltipIdWithType(
                tooltipId = TooltipConfiguration.Remote.NormalPower.name,
                type = TooltipConfiguration.Remote.NormalPower.helpType
            ),
            TooltipIdWithType(
                tooltipId = TooltipConfiguration.Remote.BoostPower.name,
                type = TooltipConfiguration.Remote.BoostPower.helpType
            ),
            TooltipIdWithType(
                tooltipId = TooltipConfiguration.Remote.MopHumidificationBlock.name,
                type = DralaLorHelpMeToUseType.RemoteControl
            )
        )
}
