/*
 * Describes a log tag made of an optional project, group and feature, printed as colon-separated
 * text.
 */
package com.zensavo.modcore.logger.tag

data class LogTag(
    val project: String?,
    val group: String?,
    val feature: Feature?
) {
    data class Feature(
        val feature: String,
        val subFeature: String?
    )

    override fun toString(): String {
        /**
         * Null parts print as null, and the feature prints in its data class form.
         */
        return "$project:$group:$feature"
    }

    companion object
}
