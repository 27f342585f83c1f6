/*
 * Rewrites image URLs that contain an /original/ path segment. Dimension requests remove the
 * segment and pass width and height to buildUrlWithDefaults, while placeholder requests swap in
 * the placeholder as a path segment.
 */
package com.zensavo.modimageloader.api

import com.zensavo.modimageloader.bean.RequestedSize
import com.zensavo.modimageloader.contract.GSImageLoaderUrlFormatter
import com.zensavo.modimageloader.extension.buildUrlWithDefaults

/**
 * Replace the 'original' part of the url.
 */
class ImageLoaderOriginalFormatter : GSImageLoaderUrlFormatter {

    override fun formatUrl(url: String, resolution: RequestedSize): String = when (resolution) {
        is RequestedSize.Dimensions -> {
            // Without /original/, dimension requests return the URL untouched and
            // buildUrlWithDefaults is never called.
            if (url.contains("/original/")) {
                val newUrl = url.replace("/original/", "/")
                newUrl.buildUrlWithDefaults(
                    height = resolution.height,
                    width = resolution.width
                )
            } else url
        }
        is RequestedSize.Placeholder -> url.replace("/original/", "/${resolution.placeholder}/")
    }

}
