package com.zensavo.dralalor.home

import android.content.Context
import android.content.Intent

/**
 * The intent that opens the app's screen [className], or null while the app doesn't hold it: the
 * home cycle opens a few screens that are still out of the build (README "### home") by their names,
 * so that they open once they are in.
 */
fun Context.appScreenIntent(className: String): Intent? =
    Intent().setClassName(this, className).takeIf { it.resolveActivity(packageManager) != null }
