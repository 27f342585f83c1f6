package com.zensavo.dralalor.mapexploration.introduction.usecase

/**
 * Suspends so implementations can look up the current appliance.
 */
interface GetExplorationMinimumBatteryRequirementUseCase {
    /**
     * Get the minimum battery level required for map exploration.
     * This value depends on the appliance used.
     */
    suspend operator fun invoke(): Int
}
