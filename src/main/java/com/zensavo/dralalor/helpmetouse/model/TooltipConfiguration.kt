/*
 * Builds a closed catalogue of tooltips for four screens: map edition, home, remote control and
 * map launch cleaning. Each tooltip is a data object that passes constant values up a two-level
 * sealed hierarchy. Every screen group fixes helpType to one DralaLorHelpMeToUseType, so a
 * tooltip's category follows from its group alone. The leaf objects supply only name, string
 * resource, tracking key and, outside MapEdition, a priority. The objects hold no mutable state,
 * so each one can be shared freely.
 */
package com.zensavo.dralalor.helpmetouse.model

import com.zensavo.dralalor.beans.localenum.LocalVacuumPower
import com.zensavo.dralalor.home.remote.robotactions.RemoteRobotActions
import com.zensavo.aspitefal.R

/**
 * Root of the tooltip hierarchy. Every property is a val set once through the constructor, and
 * only the nested sealed groups call it, so helpType always matches the group a tooltip belongs
 * to. descriptionResId holds a generated Android R.string identifier.
 */
sealed class TooltipConfiguration(
    val name: String,
    val descriptionResId: Int,
    val trackingKey: String,
    val helpType: DralaLorHelpMeToUseType,
    val priority: Int,
) {
    /**
     * MapEdition takes no priority parameter and passes Int.MAX_VALUE for all three of its
     * tooltips, so Merge, Split and Zones share one identical priority.
     */
    sealed class MapEdition(
        name: String,
        descriptionResId: Int,
        trackingKey: String,
    ) : TooltipConfiguration(
            name = name,
            descriptionResId = descriptionResId,
            trackingKey = trackingKey,
            helpType = DralaLorHelpMeToUseType.MapEdition,
            priority = Int.MAX_VALUE,
        ) {
        /**
         * An empty companion object still gives the type a receiver, MapEdition.Companion, that
         * extension members can attach to.
         */
        companion object

        /**
         * As a data object, Merge gets a toString of "Merge". The name property is a separate
         * upper-case string.
         */
        data object Merge : MapEdition(
            name = "MERGE",
            descriptionResId = R.string.map_edition_tooltip_merge_button_description,
            trackingKey = "merge",
        )

        data object Split : MapEdition(
            name = "SPLIT",
            descriptionResId = R.string.map_edition_tooltip_split_button_description,
            trackingKey = "split",
        )

        /**
         * The name "AREAS" and the tracking key "area" both differ from the object name Zones, so
         * any lookup should use the property values.
         */
        data object Zones : MapEdition(
            name = "AREAS",
            descriptionResId = R.string.map_edition_tooltip_zones_button_description,
            trackingKey = "area",
        )
    }

    /**
     * Tooltip configuration for the Home screen.
     */
    sealed class Home(
        name: String,
        descriptionResId: Int,
        trackingKey: String,
        priority: Int,
    ) : TooltipConfiguration(
            name = name,
            descriptionResId = descriptionResId,
            trackingKey = trackingKey,
            helpType = DralaLorHelpMeToUseType.Home,
            priority = priority,
        ) {
        /**
         * Within Home, priorities run from 0 (ExploreMapButton) to 6 (FavoritesBlock). The two
         * ConfigureCleaningButton variants both sit at 2.
         */
        data object MultiProduct : Home(
            name = "MULTI_PRODUCT",
            descriptionResId = R.string.home_tooltip_multiproduct_button_description,
            trackingKey = "multiproduct",
            priority = 1,
        )

        data object StationControlButton : Home(
            name = "STATION_CONTROL_BUTTON",
            descriptionResId = R.string.home_tooltip_station_button_description,
            trackingKey = "station",
            priority = 4,
        )

        data object EditMapButton : Home(
            name = "EDIT_MAP_BUTTON",
            descriptionResId = R.string.home_tooltip_customize_button_description,
            trackingKey = "edit_map",
            priority = 3,
        )

        data object StartCleaningButton : Home(
            name = "START_CLEANING_BUTTON",
            descriptionResId = R.string.home_tooltip_start_button_description,
            trackingKey = "clean",
            priority = 5,
        )

        /**
         * Both variants inherit trackingKey "remote" and priority 2 from this class, so they
         * differ only in name and description resource.
         */
        sealed class ConfigureCleaningButton(
            name: String,
            descriptionResId: Int,
        ) : Home(
                name = name,
                descriptionResId = descriptionResId,
                trackingKey = "remote",
                priority = 2,
            ) {
            @Suppress("ktlint:standard:argument-list-wrapping")
            data object WithMapCapability : ConfigureCleaningButton(
                name = "CONFIGURE_CLEANING_BUTTON_WITH_MAP_CAPABILITY",
                descriptionResId = R.string.home_tooltip_control_button_with_map_description,
            )

            @Suppress("ktlint:standard:argument-list-wrapping")
            data object WithoutMapCapability : ConfigureCleaningButton(
                name = "CONFIGURE_CLEANING_BUTTON_WITHOUT_MAP_CAPABILITY",
                descriptionResId = R.string.home_tooltip_control_button_without_map_description,
            )
        }

        /**
         * ExploreMapButton carries priority 0, the smallest value among the Home tooltips.
         */
        data object ExploreMapButton : Home(
            name = "EXPLORE_MAP_BUTTON",
            descriptionResId = R.string.home_tooltip_explore_button_description,
            trackingKey = "explore",
            priority = 0,
        )

        data object FavoritesBlock : Home(
            name = "FAVORITES_BLOCK",
            descriptionResId = R.string.home_tooltip_favorite_section_description,
            trackingKey = "favorite",
            priority = 6,
        )
    }

    /**
     * Tooltip configuration for the Remote screen.
     */
    sealed class Remote(
        name: String,
        descriptionResId: Int,
        trackingKey: String,
        priority: Int,
    ) : TooltipConfiguration(
            name = name,
            descriptionResId = descriptionResId,
            trackingKey = trackingKey,
            helpType = DralaLorHelpMeToUseType.RemoteControl,
            priority = priority,
        ) {
        /**
         * Remote priorities in this group run from 2 (SpotCleaning) to 8 (MopHumidificationBlock),
         * with no two objects sharing a value.
         */
        data object CustomizedCleaning : Remote(
            name = "CUSTOMIZED_CLEANING",
            descriptionResId = R.string.remote_tooltip_custom_cleaning_button_description,
            trackingKey = "customized_clean",
            priority = 3,
        )

        /**
         * The name is taken from the SPOT action's id, so this tooltip's name equals that robot
         * action identifier rather than a literal.
         */
        data object SpotCleaning : Remote(
            name = com.zensavo.dralalor.home.remote.robotactions.RemoteRobotActions.SPOT.id,
            descriptionResId = R.string.remote_tooltip_spot_cleaning_button_description,
            trackingKey = "spot_cleaning",
            priority = 2,
        )

        /**
         * The four power tooltips take their names from LocalVacuumPower values, tying each
         * tooltip to one power enum entry.
         */
        data object EcoPower : Remote(
            name = LocalVacuumPower.ECO.value,
            descriptionResId = R.string.remote_tooltip_eco_power_button_description,
            trackingKey = "eco_power_mode",
            priority = 5,
        )

        data object QuietPower : Remote(
            name = LocalVacuumPower.QUIET.value,
            descriptionResId = R.string.remote_tooltip_quiet_power_button_description,
            trackingKey = "quiet_power_mode",
            priority = 4,
        )

        data object BoostPower : Remote(
            name = LocalVacuumPower.BOOST.value,
            descriptionResId = R.string.remote_tooltip_boost_power_button_description,
            trackingKey = "boost_power_mode",
            priority = 7,
        )

        /**
         * The tracking key is "standard_power_mode", not a form of "normal", even though the name
         * comes from LocalVacuumPower.NORMAL.
         */
        data object NormalPower : Remote(
            name = LocalVacuumPower.NORMAL.value,
            descriptionResId = R.string.remote_tooltip_normal_power_button_description,
            trackingKey = "standard_power_mode",
            priority = 6,
        )

        /**
         * MopHumidificationBlock has the largest Remote priority, 8, and its tracking key is
         * "humidity_level".
         */
        data object MopHumidificationBlock : Remote(
            name = "MOP_HUMIDIFICATION",
            descriptionResId = R.string.remote_tooltip_mop_humidification_section_description,
            trackingKey = "humidity_level",
            priority = 8,
        )
    }

    /**
     * Tooltip configuration for the Map Launch Cleaning screen.
     */
    sealed class MapLaunchCleaning(
        name: String,
        descriptionResId: Int,
        trackingKey: String,
        priority: Int,
    ) : TooltipConfiguration(
            name = name,
            descriptionResId = descriptionResId,
            trackingKey = trackingKey,
            helpType = DralaLorHelpMeToUseType.MapLaunchCleaning,
            priority = priority,
        ) {
        /**
         * Like MapEdition's, this empty companion exposes MapLaunchCleaning.Companion as a
         * receiver for extension members.
         */
        companion object

        /**
         * The priorities in this group follow declaration order, going 0, 1, 2 and 3 for
         * SwitchMap, SwitchMode, Configure and Start.
         */
        data object SwitchMap : MapLaunchCleaning(
            name = "SWITCH_MAP",
            descriptionResId = R.string.launch_cleaning_tooltip_switch_maps_description,
            trackingKey = "change_map",
            priority = 0,
        )

        data object SwitchMode : MapLaunchCleaning(
            name = "SWITCH_MODE",
            descriptionResId = R.string.launch_cleaning_tooltip_switch_cleaning_mode_description,
            trackingKey = "cleaning_mode",
            priority = 1,
        )

        data object Configure : MapLaunchCleaning(
            name = "CONFIGURE",
            descriptionResId = R.string.launch_cleaning_tooltip_configure_button_description,
            trackingKey = "configure",
            priority = 2,
        )

        /**
         * Start has the largest priority in this group, 3, and its tracking key is
         * "start_cleaning".
         */
        data object Start : MapLaunchCleaning(
            name = "START",
            descriptionResId = R.string.launch_cleaning_tooltip_start_button_description,
            trackingKey = "start_cleaning",
            priority = 3,
        )
    }
}
