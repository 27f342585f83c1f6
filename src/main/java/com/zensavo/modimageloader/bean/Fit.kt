package com.zensavo.modimageloader.bean

/**
 * Type of behavior for the fit applied to the image.
 */
enum class Fit private constructor(private val technicalName: String) {

    /**
     * crop image in a custom dimension around the center of the image.
     */
    CROP("CROP"),

    /**
     * Fill an entire wanted size.
     */
    FILL("FILL"),

    /**
     * Fit in custom dimension but keep the image ratio.
     */
    SCALE("SCALE");

    /**
     * Return the name of the fit type;
     */
    override fun toString(): String {
        // Returns technicalName instead of the enum name, so a renamed constant keeps the same
        // string output as long as its constructor argument stays the same.
        return technicalName
    }

}
