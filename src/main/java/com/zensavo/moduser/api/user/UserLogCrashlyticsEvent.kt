/*
 * Crash-report event that carries the given map and goes to "CRASHLYTICS_CUSTOM_KEY".
 */
package com.zensavo.moduser.api.user

import com.zensavo.modeventcollector.events.GSEvent

class UserLogCrashlyticsEvent(override val parameters: Map<String, Any>) : GSEvent {

    override val type: String
        get() = ""

    override fun getDestination(): String = "CRASHLYTICS_CUSTOM_KEY"
}
