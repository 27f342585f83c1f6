/*
 * Wraps each supported format argument in a parcelable subclass, so mixed argument lists survive
 * parceling and can later be spread into string formatting.
 */
package com.zensavo.modcore.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Each subclass overrides value with its typed property, letting callers read it as Any without
 * matching.
 */
sealed class SubstitutionType(
    open val value: Any,
) : Parcelable {
    @Parcelize
    data class StringValue(
        override val value: String,
    ) : SubstitutionType(value)

    @Parcelize
    data class ByteValue(
        override val value: Byte,
    ) : SubstitutionType(value)

    @Parcelize
    data class ShortValue(
        override val value: Short,
    ) : SubstitutionType(value)

    @Parcelize
    data class IntValue(
        override val value: Int,
    ) : SubstitutionType(value)

    @Parcelize
    data class LongValue(
        override val value: Long,
    ) : SubstitutionType(value)

    @Parcelize
    data class FloatValue(
        override val value: Float,
    ) : SubstitutionType(value)

    @Parcelize
    data class DoubleValue(
        override val value: Double,
    ) : SubstitutionType(value)

    /**
     * Nested text, resolved to a String before formatting rather than passed as is.
     */
    @Parcelize
    data class TextResourceValue(
        override val value: TextResource,
    ) : SubstitutionType(value)
}
