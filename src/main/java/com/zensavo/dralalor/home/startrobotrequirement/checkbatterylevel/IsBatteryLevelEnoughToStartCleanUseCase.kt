/*
 * Decides, possibly after suspending, whether the battery allows a clean to start.
 */
package com.zensavo.dralalor.home.startrobotrequirement.checkbatterylevel

interface IsBatteryLevelEnoughToStartCleanUseCase {

    suspend fun isBatteryLevelEnough(): Boolean
}
