/*
 * Rewrites image URLs that contain a {size} placeholder. Dimension requests strip it and pass
 * width and height to buildUrlWithDefaults, while placeholder requests substitute their text.
 */
package com.zensavo.modimageloader.api

import com.zensavo.modimageloader.bean.RequestedSize
import com.zensavo.modimageloader.contract.GSImageLoaderUrlFormatter
import com.zensavo.modimageloader.extension.buildUrlWithDefaults

/**
 * Replaces the {size} part of the url with the requested size.
 */
class ImageLoaderSizeFormatter : GSImageLoaderUrlFormatter {

    override fun formatUrl(url: String, resolution: RequestedSize): String = when (resolution) {
        is RequestedSize.Dimensions -> {
            if (url.contains("{size}")) {
                // {size} is emptied first, so buildUrlWithDefaults receives the URL without it;
                // URLs lacking {size} are returned untouched.
                val newUrl = url.replace("{size}", "")
                newUrl.buildUrlWithDefaults(
                    height = resolution.height,
                    width = resolution.width
                )
            } else url
        }
        is RequestedSize.Placeholder -> url.replace("{size}", resolution.placeholder)
    }

}
