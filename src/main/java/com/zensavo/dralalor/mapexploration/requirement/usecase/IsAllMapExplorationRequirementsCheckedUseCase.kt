/*
 * Answers, without arguments, whether every map exploration requirement is met.
 */
package com.zensavo.dralalor.mapexploration.requirement.usecase

interface IsAllMapExplorationRequirementsCheckedUseCase {

    fun invoke(): Boolean
}
