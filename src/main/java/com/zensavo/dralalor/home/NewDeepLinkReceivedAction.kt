/*
 * Forwards a non-null deep link URI to the home view model as an OnNewDeepLinkReceived intent, the
 * same intent handleDeepLink sends.
 */
package com.zensavo.dralalor.home

import android.net.Uri

internal class NewDeepLinkReceivedAction(
    private val receiver: HomeScreenActions
) : (Uri) -> Unit {

    override fun invoke(uri: Uri) {
        receiver.run { viewModel.onUserIntent(HomeContract.HomeUserIntent.OnNewDeepLinkReceived(uri)) }
    }
}
