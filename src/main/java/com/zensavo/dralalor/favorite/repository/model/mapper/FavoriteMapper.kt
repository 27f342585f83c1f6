/*
 * Copies a stored CacheFavorite into a detached Favorite; rooms become a set, so duplicate room
 * ids collapse, and position is dropped.
 */
package com.zensavo.dralalor.favorite.repository.model.mapper

import com.zensavo.dralalor.favorite.repository.model.realmmodel.CacheFavorite
import com.zensavo.dralalor.favorite.repository.model.sharedmodel.Favorite

fun CacheFavorite.toFavorite(): Favorite =
    Favorite(
        id = this.id,
        name = this.name,
        mapId = this.mapId,
        rooms = this.rooms.toMutableSet()
    )
