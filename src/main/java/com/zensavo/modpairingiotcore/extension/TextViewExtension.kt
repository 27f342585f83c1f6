package com.zensavo.modpairingiotcore.extension

import android.util.TypedValue
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

/**
 * Shows [drawableResId] at the start of the text, tinted with the theme's accent colour; the other
 * compound drawables stay.
 */
fun TextView.setAccentTintedStartDrawable(@DrawableRes drawableResId: Int) {
    val accent = TypedValue().also { context.theme.resolveAttribute(androidx.appcompat.R.attr.colorAccent, it, true) }.data
    val drawable = ContextCompat.getDrawable(context, drawableResId)?.mutate()?.let { DrawableCompat.wrap(it) }
    drawable?.let { DrawableCompat.setTint(it, accent) }
    val current = compoundDrawablesRelative
    setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, current[1], current[2], current[3])
}
