/*
 * A tracker that is not found, or whose state is null, counts as disabled.
 */
package com.zensavo.moddatatracking.api.legal.data.extension

import com.zensavo.moddatatracking.api.legal.data.Tracker

fun MutableList<Tracker>.isTrackerEnabled(key: String): Boolean {
  return find { it.cookiePurposes == key }?.state ?: false
}
