/*
 * Four singleton help categories extend HelpMeToUseType, each overriding label with a fixed
 * snake_case string. Because the class is sealed, a when over these four objects can be
 * exhaustive.
 */
package com.zensavo.dralalor.helpmetouse.model

import com.zensavo.modtooltips.model.HelpMeToUseType

sealed class DralaLorHelpMeToUseType : HelpMeToUseType() {
    data object Home : DralaLorHelpMeToUseType() {
        override val label: String = "home"
    }

    data object MapEdition : DralaLorHelpMeToUseType() {
        override val label: String = "map_edition"
    }

    data object MapLaunchCleaning : DralaLorHelpMeToUseType() {
        override val label: String = "cleaning"
    }

    data object RemoteControl : DralaLorHelpMeToUseType() {
        override val label: String = "remote_control"
    }
}
