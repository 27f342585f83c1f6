/*
 * Robot status analytics event; its nested enum pairs each of six robot states with a lowercase
 * snake_case string value.
 */
package com.zensavo.dralalor.analytics.events.status

import com.zensavo.modeventcollector.events.GSEventImpl

class RobotStatusEvent(type: String, destination: String) : GSEventImpl(type, destination) {

    enum class StatusType(val value: String) {
        CHARGING("charging"),
        ERROR("error"),
        GO_HOME("go_home"),
        LOST("lost"),
        CLEANING("cleaning"),
        PAUSE("pause");

        companion object
    }
}
