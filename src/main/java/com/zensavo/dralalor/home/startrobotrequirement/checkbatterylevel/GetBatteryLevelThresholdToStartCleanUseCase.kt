/*
 * Gives the minimum battery level a robot needs before starting a clean.
 */
package com.zensavo.dralalor.home.startrobotrequirement.checkbatterylevel

interface GetBatteryLevelThresholdToStartCleanUseCase {

    fun invoke(): Int
}
