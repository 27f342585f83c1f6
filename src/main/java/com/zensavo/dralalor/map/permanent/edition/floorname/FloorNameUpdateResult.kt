/*
 * Lists the two outcomes a floor rename can report: success or failure.
 */
package com.zensavo.dralalor.map.permanent.edition.floorname

enum class FloorNameUpdateResult {
    UPDATE_SUCCESS,
    UPDATE_FAILURE
}
