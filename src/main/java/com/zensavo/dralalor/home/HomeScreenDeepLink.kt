/*
 * Passes a received deep link to the view model; a null URI is ignored.
 */
package com.zensavo.dralalor.home

import android.net.Uri

internal suspend fun handleDeepLink(uri: Uri?, viewModel: HomeViewModel) {
    uri?.let { viewModel.onUserIntent(HomeContract.HomeUserIntent.OnNewDeepLinkReceived(it)) }
}
