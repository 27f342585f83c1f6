package com.zensavo.dralalor.checkcheckmenu.page.actions

/**
 * Returns whatever the view model's fetch-all-maps use case returns, with nothing added around the call.
 */
internal suspend fun ActionsCheckCheckMenuViewModel.fetchAllPermanentMapsWithTimeout() = fetchAllPermanentMapsWithTimeout.invoke()
