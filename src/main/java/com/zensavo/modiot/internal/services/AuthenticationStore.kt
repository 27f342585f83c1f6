/*
 * Holds the IoT token; reading it while it is null throws IllegalStateException.
 */
package com.zensavo.modiot.internal.services

import com.zensavo.modiot.internal.di.IotSdkScope

@IotSdkScope
internal class AuthenticationStore {

    var token: String? = null
        get() = field ?: error("IoT authentication is not initialized")
}
