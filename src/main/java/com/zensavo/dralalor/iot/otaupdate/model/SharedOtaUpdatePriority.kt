/*
 * The two priority levels an OTA update can carry: mandatory or optional.
 */
package com.zensavo.dralalor.iot.otaupdate.model

enum class SharedOtaUpdatePriority {
    MANDATORY,
    OPTIONAL
}
