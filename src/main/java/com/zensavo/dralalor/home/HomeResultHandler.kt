/*
 * Passes a launch result or a failure to the home view model, choosing by the actionType fixed at
 * construction. Case 0 expects an ActivityResult and only signals that map editing after
 * exploration finished; every other value expects a Throwable, logs it and publishes an error
 * dialog.
 */
package com.zensavo.dralalor.home

import androidx.activity.result.ActivityResult
import timber.log.Timber

class HomeResultHandler(
    private val viewModel: HomeViewModel,
    private val actionType: Int
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when (actionType) {
            0 -> {
                // An argument of another type throws ClassCastException here; the result itself is
                // never read.
                it as ActivityResult
                viewModel.onUserIntent(HomeContract.HomeUserIntent.MapEditionPostExplorationFinished)
            }

            1 -> {
                it as Throwable
                Timber.e("Home # Error while saving temporary map # $it")
                // Only case 1 shows SaveMapError; case 2 and any other value show DefaultError.
                viewModel.publishActionResult(HomeViewModel.HomeActionResult.DialogStateChanged(HomeContract.HomeDialogState.SaveMapError))
            }

            2 -> {
                it as Throwable
                Timber.e("HomeViewModel # GoToCustomizeMap # An error occurred while getting permanent maps: $it")
                viewModel.publishActionResult(HomeViewModel.HomeActionResult.DialogStateChanged(HomeContract.HomeDialogState.DefaultError))
            }

            else -> {
                it as Throwable
                Timber.e("Home # Error while switching appliance # $it")
                viewModel.publishActionResult(HomeViewModel.HomeActionResult.DialogStateChanged(HomeContract.HomeDialogState.DefaultError))
            }
        }
    }
}
