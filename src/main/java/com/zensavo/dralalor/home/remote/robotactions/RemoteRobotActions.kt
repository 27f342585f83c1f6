package com.zensavo.dralalor.home.remote.robotactions

/**
 * The action that can be triggered by the user through the main remote widget
 */
enum class RemoteRobotActions(val id:String) {
    /**
     * triggers a start i.e cleaning the room
     */
    START("START"),
    /**
     * triggers a robot localization
     */
    LOCALIZE("LOCALIZE"),
    /**
     * triggers a spot cleaning
     */
    SPOT("SPOT");

    /**
     * Empty companion, kept so extensions can be declared on the enum type itself.
     */
    companion object
}
