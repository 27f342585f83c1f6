/*
 * Reads the permanent maps once and turns the result into UI state: an error dialog when the list
 * is empty, otherwise the map-selection bottom sheet shown before customizing a map.
 */
package com.zensavo.dralalor.home

import com.zensavo.dralalor.extension.onFailureExceptCancellation
import kotlinx.coroutines.flow.first
import timber.log.Timber

internal suspend fun HomeViewModel.goToCustomizeMap() {
	runCatching {
		// first() takes the current value and stops collecting; if the flow completes without
		// emitting, it throws, and the failure branch below handles that.
		val permanentMaps = observePermanentMaps().first()
		if (permanentMaps.isEmpty()) {
			Timber.e("HomeViewModel # GoToCustomizeMap # No permanent map found")
			publishActionResult(HomeViewModel.HomeActionResult.DialogStateChanged(HomeContract.HomeDialogState.DefaultError))
		} else {
			Timber.d("HomeViewModel # GoToCustomizeMap # One or more Permanent map found, so show map selection before to redirect to customize map")
			publishActionResult(HomeViewModel.HomeActionResult.BottomSheetStateChanged(HomeContract.HomeBottomSheetState.SelectMap))
		}
	}.onFailureExceptCancellation {
		// A failure while reading or publishing shows the same generic error dialog as the empty
		// case.
		publishActionResult(HomeViewModel.HomeActionResult.DialogStateChanged(HomeContract.HomeDialogState.DefaultError))
	}
}
