/*
 * Lists the three wear states an accessory can be in.
 */
package com.zensavo.dralalor.maintenance.model

enum class MaintenanceAccessoryState {
    NORMAL,
    CLEANING_REQUIRED,
    REPLACEMENT_REQUIRED,
}
