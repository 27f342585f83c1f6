package com.zensavo.modimageloader.bean

/**
 * Size requested
 */
sealed class RequestedSize {

    /**
     * Sizes for a given height/width
     */
    data class Dimensions(val width: Int, val height: Int) : RequestedSize()

    /**
     * Placeholder as resolution
     */
    data class Placeholder(val placeholder: String) : RequestedSize()

}
