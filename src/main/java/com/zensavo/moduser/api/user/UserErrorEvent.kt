/*
 * Crash-report event with an empty type and no parameters, sent to the "CRASHLYTICS" destination.
 */
package com.zensavo.moduser.api.user

import com.zensavo.modeventcollector.events.GSEvent

class UserErrorEvent(exception: UserErrorException) : GSEvent {
    override val type: String
        get() = ""

    override val parameters: Map<String, Any> = emptyMap()

    override fun getDestination(): String = "CRASHLYTICS"
}
