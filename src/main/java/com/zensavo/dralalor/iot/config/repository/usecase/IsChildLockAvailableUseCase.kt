/*
 * Declares a suspending check of whether child lock is available for an appliance.
 */
package com.zensavo.dralalor.iot.config.repository.usecase

import com.zensavo.dralalor.iot.appliance.AspiIotAppliance

interface IsChildLockAvailableUseCase {
    suspend fun isChildLockAvailable(appliance: AspiIotAppliance): Boolean
}
