/*
 * Reports whether every requirement state in a list is checked, so an empty list counts as met.
 */
package com.zensavo.dralalor.mapexploration.introduction.usecase

import com.zensavo.dralalor.mapexploration.introduction.usecase.GetMapExplorationRequirementStatesUseCase.MapExplorationRequirementState

fun List<MapExplorationRequirementState>.areAllRequirementsMet(): Boolean {
    return if (isEmpty()) true else !(any { !it.isChecked })
}
