package com.zensavo.modimageloader.api

import com.zensavo.modimageloader.bean.RequestedSize
import com.zensavo.modimageloader.contract.GSImageLoaderUrlFormatter

/**
 * Default formatter, it return the same url given.
 */
class GSImageLoaderNoFormatter : GSImageLoaderUrlFormatter {
    /**
     * Returns the url untouched whatever the requested size, for use when no rewriting is wanted.
     */
    override fun formatUrl(url: String, resolution: RequestedSize) =
        url
}
