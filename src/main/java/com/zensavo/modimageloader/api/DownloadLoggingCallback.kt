/*
 * Reports a finished image download through the manager's level-filtered logging, naming the
 * resolution and URL the request used.
 */
package com.zensavo.modimageloader.api

import com.zensavo.modimageloader.bean.Resolution.ResolutionType
import com.zensavo.modimageloader.contract.GSImageLoaderCallback

/**
 * Both values may be null; String.format then prints them as null.
 */
internal class DownloadLoggingCallback(
    private val manager: GSImageLoaderManager,
    private val resolutionType: ResolutionType?,
    private val loadingUrl: String?
) : GSImageLoaderCallback {

    override fun onSuccess() {
        val message = String.format(
            "DOWNLOAD SUCCESS : resolution [%s] and URL [%s]",
            resolutionType, loadingUrl
        )
        GSImageLoaderManager.logDebug(manager, message)
    }

    override fun onError() {
        val message = String.format(
            "DOWNLOAD FAIL : resolution [%s] and URL [%s]",
            resolutionType, loadingUrl
        )
        // Failures log at error level and successes at debug, so the configured LogLevel filters
        // them separately.
        GSImageLoaderManager.logError(manager, message)
    }
}
