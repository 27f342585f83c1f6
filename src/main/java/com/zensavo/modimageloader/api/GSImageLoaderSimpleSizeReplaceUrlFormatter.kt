/*
 * Formats an image URL by replacing every {size} occurrence with the requested size; URLs without
 * the placeholder are returned unchanged.
 */
package com.zensavo.modimageloader.api

import com.zensavo.modimageloader.bean.RequestedSize
import com.zensavo.modimageloader.contract.GSImageLoaderUrlFormatter

/**
 * Only replace {size} placeholder with the given resolution as followed : {width}x{height}
 */
class GSImageLoaderSimpleSizeReplaceUrlFormatter : GSImageLoaderUrlFormatter {

    /**
     * Dimensions(300, 200) turns {size} into 300x200, while a Placeholder substitutes its text
     * verbatim.
     */
    override fun formatUrl(url: String, resolution: RequestedSize): String = when (resolution) {
        is RequestedSize.Dimensions -> url.replace(
            "{size}",
            "${resolution.width}x${resolution.height}"
        )
        is RequestedSize.Placeholder -> url.replace("{size}", resolution.placeholder)
    }

}
