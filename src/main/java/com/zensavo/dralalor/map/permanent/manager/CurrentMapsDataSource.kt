package com.zensavo.dralalor.map.permanent.manager

/*
 * Data source for the current maps (temporary and permanent)
 */
interface CurrentMapsDataSource {
}
