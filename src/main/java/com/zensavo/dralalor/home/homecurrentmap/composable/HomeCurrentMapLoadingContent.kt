/*
 * Composable lambda that renders the current map in its Loading state, ignoring any
 * recognized-object clicks.
 */
package com.zensavo.dralalor.home.homecurrentmap.composable

import androidx.compose.runtime.Composable

import com.zensavo.dralalor.home.homecurrentmap.HomeCurrentMapContract.HomeCurrentMapState

internal object HomeCurrentMapLoadingContent {
	val instance: @Composable () -> Unit = {
		renderState(
			state = HomeCurrentMapState.Loading,
			onClickRecognizedObject = {}
		)
	}
}
