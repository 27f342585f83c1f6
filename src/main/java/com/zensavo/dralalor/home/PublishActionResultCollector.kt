/*
 * Forwards every action result a flow emits straight to the view model's publishActionResult.
 */
package com.zensavo.dralalor.home

import kotlinx.coroutines.flow.FlowCollector

private class PublishActionResultCollector(private val viewModel: HomeViewModel) :
    FlowCollector<HomeViewModel.HomeActionResult> {
    override suspend fun emit(value: HomeViewModel.HomeActionResult) {
        viewModel.publishActionResult(value)
    }
}
