package com.zensavo.modcore.ui.extension

import android.content.res.Resources

/**
 * Returns a Float from system density, e.g. 16 at density 2.0 gives 32.0.
 */
fun Int.dpToPx() = this * Resources.getSystem().displayMetrics.density
