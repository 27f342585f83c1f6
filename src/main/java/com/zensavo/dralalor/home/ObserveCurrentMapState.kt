/*
 * Feeds the current map state into the collecting flow, running the view model's start hook before
 * the first subscription, then following the source through a second, separate subscription.
 */
package com.zensavo.dralalor.home

import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.CurrentMapState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.timeout
import kotlinx.coroutines.rx2.asFlow
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import timber.log.Timber

suspend fun FlowCollector<CurrentMapState>.observeCurrentMapState(viewModel: HomeViewModel) {
    // First state, waited for at most 30 seconds, then every following state
    val firstState = viewModel.currentMapsDataManager.currentMapState.asFlow()
        .onStart { viewModel.observeCurrentMapStateOnStart() }
        .timeout(30.toDuration(DurationUnit.SECONDS))
        .catch { Timber.e(it) }
        .firstOrNull()
    // A timeout or error is logged and becomes null, so nothing is emitted here and the second
    // subscription still runs.
    firstState?.let { emit(it) }
    emitAll(viewModel.currentMapsDataManager.currentMapState.asFlow())
}
