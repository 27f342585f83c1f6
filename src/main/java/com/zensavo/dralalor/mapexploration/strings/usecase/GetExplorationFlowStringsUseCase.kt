package com.zensavo.dralalor.mapexploration.strings.usecase

import com.zensavo.dralalor.mapexploration.strings.ExplorationFlowStrings

/**
 * Picks the wording set for the current robot's exploration flow.
 */
interface GetExplorationFlowStringsUseCase {
    /**
     * @return
     * - [ExplorationFlowStringsCleanImpl] if the fallback wording is needed.
     * - [ExplorationFlowStringsExploreImpl] otherwise.
     */
    suspend operator fun invoke(): ExplorationFlowStrings
}
