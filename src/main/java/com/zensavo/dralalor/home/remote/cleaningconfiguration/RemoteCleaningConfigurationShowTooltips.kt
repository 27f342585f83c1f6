/*
 * Sends the default tooltip list to the tooltip coordinator; any error is caught into the returned
 * Result and handed to onFailureExceptCancellation for logging.
 */
package com.zensavo.dralalor.home.remote.cleaningconfiguration

import com.zensavo.dralalor.extension.onFailureExceptCancellation
import com.zensavo.dralalor.home.remote.RemoteTooltipsProvider
import timber.log.Timber

/**
 * Shows the default remote tooltips.
 */
internal suspend fun RemoteCleaningConfigurationViewModel.showTooltips() = runCatching {
    tooltipCoordinator.updateTooltipList(createDefaultTooltips())
}.onFailureExceptCancellation {
    Timber.e(it, "An error occurred during Remote Tooltip display.")
}
