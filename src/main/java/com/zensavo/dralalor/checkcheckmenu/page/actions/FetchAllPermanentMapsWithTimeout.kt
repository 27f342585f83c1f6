package com.zensavo.dralalor.checkcheckmenu.page.actions

/**
 * Returns whatever fetchAllPermanentMaps returns, with nothing added around the call.
 */
internal suspend fun ActionsCheckCheckMenuViewModel.fetchAllPermanentMapsWithTimeout() = fetchAllPermanentMaps()
