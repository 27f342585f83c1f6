/*
 * Converts dp to pixels as a Float using the system display density, so 8 at density 2.0 gives
 * 16.0.
 */
package com.zensavo.modscheduling.ui.core.extension

import android.content.res.Resources

fun Int.dpToPx() = this * Resources.getSystem().displayMetrics.density
