/*
 * Contract for turning the robot's child lock on or off.
 */
package com.zensavo.dralalor.settings.comfort.usecase

interface SetIsChildLockEnabledUseCase {
    suspend fun setChildLockEnabled(childLockEnabled: Boolean)
}
