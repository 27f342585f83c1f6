/*
 * Composable lambda that renders the loaded home screen with six no-op callbacks and a plain
 * Modifier.
 */
package com.zensavo.dralalor.home.homeloaded

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal object HomeLoadedScreenContent {
	val instance: @Composable () -> Unit = {

		HomeLoadedScreenWithDefaults(
			{},
			{},
			{},
			{},
			{},
			{},
			Modifier
		)
	}
}
