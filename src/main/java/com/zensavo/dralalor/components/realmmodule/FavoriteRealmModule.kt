/*
 * Declares a Realm module whose schema holds only the CacheFavorite model.
 */
package com.zensavo.dralalor.components.realmmodule

import com.zensavo.dralalor.favorite.repository.model.realmmodel.CacheFavorite
import io.realm.annotations.RealmModule

@RealmModule(
    classes = [CacheFavorite::class]
)
class FavoriteRealmModule
