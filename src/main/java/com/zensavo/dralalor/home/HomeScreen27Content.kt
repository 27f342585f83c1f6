/*
 * Chooses which home screen composable to draw for the current view state. The screen's callbacks
 * are held as constructor fields, so each call only needs the state. The loaded screen gets six of
 * the seven callbacks, the map validation screen gets only the completion callback, and the
 * loading screen gets none.
 */
package com.zensavo.dralalor.home

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import com.zensavo.dralalor.home.homeloaded.HomeLoadedScreenWithDefaults
import com.zensavo.dralalor.home.homeloading.HomeLoadingScreen
import com.zensavo.dralalor.home.mapvalidation.MapValidationScreenWrapper
import com.zensavo.dralalor.home.startrobotrequirement.StartRobotRequirementState
import com.zensavo.dralalor.map.common.model.RecognizedObject

class HomeScreen27Content(private val onOpenRemoteBottomSheet: () -> Unit,
                          private val onOpenStationControl: () -> Unit,
                          private val onStartExploration: () -> Unit,
                          private val onStartCleanError: (StartRobotRequirementState.NotSatisfied) -> Unit,
                          private val onGoToCustomizeMap: () -> Unit,
                          private val onClickRecognizedObject: (RecognizedObject) -> Unit,
                          private val onMapValidationDone: () -> Unit) {
    /**
     * Because this is an operator invoke, an instance is called like a composable function, for
     * example content(scope, state), inside an animated content block.
     */
    @Composable
    operator fun invoke(scope: AnimatedContentScope, newViewState: HomeContract.HomeViewState) {
        when (newViewState) {
            is HomeContract.HomeViewState.Loading -> HomeLoadingScreen()
            is HomeContract.HomeViewState.Loaded -> HomeLoadedScreenWithDefaults(onOpenRemoteBottomSheet, onOpenStationControl, onStartExploration, onStartCleanError, onGoToCustomizeMap, onClickRecognizedObject)
            is HomeContract.HomeViewState.MapValidation -> MapValidationScreenWrapper(onMapValidationDone)
        }
    }
}
