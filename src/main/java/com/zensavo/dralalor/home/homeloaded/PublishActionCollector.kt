/*
 * Delivers each flow value to the view model's publishActionResult.
 */
package com.zensavo.dralalor.home.homeloaded

import kotlinx.coroutines.flow.FlowCollector

internal class PublishActionCollector(
    private val viewModel: HomeLoadedViewModel,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Values must be HomeLoadedActionResult instances; anything else, null included, makes the
        // cast throw.
        viewModel.publishActionResult(value as HomeLoadedViewModel.HomeLoadedActionResult)
    }
}
