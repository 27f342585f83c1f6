/*
 * Outcome of a rename, posted by the view model and turned into listener calls.
 */
package com.zensavo.dralalor.map.permanent.edition.mapname

enum class MapNameUpdateResult {
    UPDATE_SUCCESS,
    UPDATE_FAILURE
}
