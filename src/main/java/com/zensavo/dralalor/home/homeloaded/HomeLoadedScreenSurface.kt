/*
 * Composable lambda that wraps the loaded home screen content in a Material 3 Surface.
 */
package com.zensavo.dralalor.home.homeloaded

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

internal object HomeLoadedScreenSurface {
	val instance: @Composable () -> Unit = {
		Surface(
			content = HomeLoadedScreenContent.instance
		)
	}
}
