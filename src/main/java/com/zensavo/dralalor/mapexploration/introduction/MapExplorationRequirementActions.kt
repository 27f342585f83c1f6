/*
 * Callbacks that the introduction screen calls for its buttons and help links.
 */
package com.zensavo.dralalor.mapexploration.introduction

interface MapExplorationRequirementActions {
    fun onCloseClicked()
    fun onNextClicked()
    fun onHelpLinkClicked(textRes: Int)
    fun onStartExploreClicked()
}
