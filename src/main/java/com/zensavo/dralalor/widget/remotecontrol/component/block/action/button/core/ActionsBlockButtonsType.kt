/*
 * Lists the action buttons, each with a string id used for lookup.
 */
package com.zensavo.dralalor.widget.remotecontrol.component.block.action.button.core

enum class ActionsBlockButtonsType(val id: String) {
    START("START"),
    RESUME("RESUME"),
    PAUSE("PAUSE"),
    STOP("STOP"),
    LOCALIZE("LOCALIZE"),
    CHARGING("CHARGING"),
    SPOT("SPOT"),
    TEMPORARY_ZONE("TEMPORARY_ZONE"),
    FULL_CLEANING("FULL_CLEANING"),
    /**
     * This id differs from the constant name, so lookups must pass TARGETED_CLEANING.
     */
    TARGETED("TARGETED_CLEANING");

    companion object {

        /**
         * Searches every constant in turn and returns null for an unknown id.
         */
        fun getFromId(id: String): ActionsBlockButtonsType? {
            return ActionsBlockButtonsType.values().firstOrNull {
                it.id == id
            }
        }
    }
}
