/*
 * Schedule analytics event; setPower writes the power value into the inherited parameters under
 * the schedule-power key.
 */
package com.zensavo.dralalor.analytics.events.schedule

import com.zensavo.dralalor.analytics.EventParamKey
import com.zensavo.modeventcollector.events.GSEventImpl

class EventSchedule(type: String, destination: String) : GSEventImpl(type, destination) {
    fun setPower(power: String) {
        parameters[EventParamKey.SCHEDULE_POWER.key] = power
    }

    object Constants
}
