package com.zensavo.modcore.ui

import android.content.res.Resources
import android.os.Parcelable
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize

/**
 * Type identifying a Text to be displayed.
 * Can be a simple String, or a String Resource. This string Resource can be used as Format with
 * optional formatArgs. Can also be formatted with variable placeholders contained in the resource,
 * replaced by the value resolved from a map of placeholders.
 * Using this class does not resolve the Resource ID to the actual String.
 */
sealed class TextResource : Parcelable {
    /**
     * Use the resource to generate the String.
     */
    fun resolve(resources: Resources): String =
        when (this) {
            is FromResourceId ->
                if (formatArgs.isNullOrEmpty()) {
                    // Without args the raw string is returned unformatted, so "%" sequences stay
                    // as written instead of being parsed as format specifiers.
                    resources.getString(
                        resourceId,
                    )
                } else {
                    resources.getString(
                        resourceId,
                        *formatArgs.map { substitutionType ->
                            if (substitutionType is SubstitutionType.TextResourceValue) {
                                // Nested text is resolved recursively first; other values pass
                                // through unchanged, so numeric specifiers such as %d receive
                                // numbers.
                                substitutionType.value.resolve(resources)
                            } else {
                                substitutionType.value
                            }
                        }.toTypedArray(),
                    )
                }

            is FromResourceIdWithPlaceholders -> {
                var string = resources.getString(resourceId)
                // Keys are replaced as literal text, in map iteration order; text inserted by one
                // entry can be matched again by a later key.
                placeholders.forEach { (key, textResource) ->
                    string = string.replace(key, textResource.resolve(resources))
                }
                string
            }

            is FromString ->
                value
        }

    /**
     * Constructors are internal so callers go through the companion factories, which convert raw
     * arguments into SubstitutionType.
     */
    @Parcelize
    data class FromResourceId internal constructor(
        val resourceId: Int,
        val formatArgs: ArrayList<SubstitutionType>?,
    ) : TextResource()

    @Parcelize
    data class FromResourceIdWithPlaceholders internal constructor(
        val resourceId: Int,
        val placeholders: Map<String, TextResource>,
    ) : TextResource()

    @Parcelize
    data class FromString internal constructor(
        val value: String,
    ) : TextResource()

    companion object {
        fun fromResourceId(
            @StringRes
            resourceId: Int,
            formatArgs: List<Any>? = null,
        ): TextResource = FromResourceId(
            resourceId = resourceId,
            formatArgs =
                formatArgs?.map {
                    // Types not listed fall back to their toString() text, e.g. true becomes the
                    // String "true".
                    when (it) {
                        is String -> SubstitutionType.StringValue(it)
                        is Byte -> SubstitutionType.ByteValue(it)
                        is Short -> SubstitutionType.ShortValue(it)
                        is Int -> SubstitutionType.IntValue(it)
                        is Long -> SubstitutionType.LongValue(it)
                        is Float -> SubstitutionType.FloatValue(it)
                        is Double -> SubstitutionType.DoubleValue(it)
                        is TextResource -> SubstitutionType.TextResourceValue(it)
                        else -> SubstitutionType.StringValue(it.toString())
                    }
                }?.let { ArrayList(it) },
        )

        fun fromResourceIdWithPlaceholders(
            @StringRes
            resourceId: Int,
            placeholders: Map<String, TextResource>,
        ): TextResource = FromResourceIdWithPlaceholders(
            resourceId = resourceId,
            placeholders = placeholders,
        )

        fun fromString(value: String): TextResource = FromString(value = value)

        /**
         * To be used when message is an optional String and references a fallback
         * defaultMessage if string is null
         */
        fun createOrDefault(
            defaultMessage: TextResource,
            string: String?,
        ): TextResource = if (string == null) defaultMessage else fromString(string)
    }
}
