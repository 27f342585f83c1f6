// Stand-in for the cloud IoT SDK's call module (not published): the errors a call launch or a call
// event reports.
package com.calverex.smart.call.module.api.bean

enum class ThingCallError {
    GENERAL,
    BUSY,
    TIMEOUT,
    ALREADY_ANSWERED
}
