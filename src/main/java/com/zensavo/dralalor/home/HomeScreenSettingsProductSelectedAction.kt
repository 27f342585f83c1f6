/*
 * Suspending action that sends a product-selected intent for the id fixed at construction, tagged
 * with the settings source, straight to the given view model.
 */
package com.zensavo.dralalor.home

import com.zensavo.dralalor.analytics.dictionary.DralalorCustomEvent
import kotlinx.coroutines.CoroutineScope

class HomeScreenSettingsProductSelectedAction(private val productId: String?, private val viewModel: HomeViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // When productId is null the let block is skipped, so no intent is sent.
        productId?.let { id ->
            viewModel.onUserIntent(
                    HomeContract.HomeUserIntent.OnProductSelected(
                            id,
                            DralalorCustomEvent.MultiProductEvent.MultiProductEventSource.FROM_SETTINGS
                    )
            )
        }
    }
}
