package com.zensavo.dralalor.home.homeloaded

import androidx.compose.runtime.Composable

internal object HomeLoadedScreenContent {
	/**
	 * Seven arguments: six no-op callbacks and null, for a static render.
	 */
	val instance: @Composable () -> Unit = {

		HomeLoadedScreenWithDefaults(
			{},
			{},
			{},
			{},
			{},
			{},
			null
		)
	}
}
