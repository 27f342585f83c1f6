/*
 * Describes the cutout's form as a circle or a rounded rectangle. Each form has an optional
 * padding that widens the hole and a margin that narrows it. Both forms write out equality and
 * hashing by hand.
 */
package com.zensavo.modtooltips.compose.model

import androidx.compose.ui.geometry.CornerRadius
import com.zensavo.modcore.ui.extension.dpToPx

/**
 * Evaluated once when first used, so every RoundedRectangle gets the same pixel radius.
 */
private val DefaultCornerSize: Float = 8.dpToPx()

sealed class TooltipOverlayCutoutShape(
    open val padding: Padding?,
    open val margin: Padding?
) {
    class Circle(
        override val padding: Padding? = null,
        override val margin: Padding? = null
    ) : TooltipOverlayCutoutShape(padding, margin) {
        /**
         * Two circles are equal when their padding and margin match. The
         * string form always prints null for both.
         */
        override fun equals(other: Any?): Boolean {
            return this === other || (other is Circle && padding == other.padding && margin == other.margin)
        }

        override fun hashCode(): Int {
            // Uses the same two fields as equals, with null counting as 0.
            return (padding?.hashCode() ?: 0) * 31 + (margin?.hashCode() ?: 0)
        }

        override fun toString(): String {
            return "Circle(padding=null, margin=null)"
        }
    }

    // Padding has no default here, unlike Circle.
    class RoundedRectangle(
        override val padding: Padding?,
        override val margin: Padding? = null
    ) : TooltipOverlayCutoutShape(padding, margin) {
        val cornerRadius: CornerRadius = CornerRadius(DefaultCornerSize, DefaultCornerSize)

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other is RoundedRectangle) {
                // cornerRadius always starts from the same default, so in practice equality rests
                // on padding and margin.
                return padding == other.padding && margin == other.margin && cornerRadius == other.cornerRadius
            }
            return false
        }

        override fun hashCode(): Int {
            val i = (padding?.hashCode() ?: 0) * 31
            val marginHash = margin?.hashCode() ?: 0
            // Null padding and margin hash as 0 before the corner radius is mixed in.
            return (i + marginHash) * 31 + cornerRadius.hashCode()
        }

        override fun toString(): String {
            return "RoundedRectangle(padding=${padding}, margin=$margin, cornerSize=$cornerRadius)"
        }
    }
}
