package com.zensavo.dralalor.map.permanent.repository.model.sharedmodel

/**
 * Holds an area name paired with its custom state.
 */
class BranerexAreaMetadata(
    val areaName: String,
    val areaCustomState: AreaCustomState
) {
    companion object
}
