/*
 * Flow of the robot's child lock state, which may emit null values.
 */
package com.zensavo.dralalor.settings.comfort.usecase

import kotlinx.coroutines.flow.Flow

interface ObserveIsChildLockEnabledUseCase {
    operator fun invoke(): Flow<Boolean?>
}
