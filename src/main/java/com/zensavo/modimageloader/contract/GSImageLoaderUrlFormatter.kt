/*
 * Contract for rewriting an image URL for a requested size, returning the new URL.
 */
package com.zensavo.modimageloader.contract

import com.zensavo.modimageloader.bean.RequestedSize

interface GSImageLoaderUrlFormatter {
    fun formatUrl(url: String, requestedSize: RequestedSize): String
}
