/*
 * Exposes a remote-control block listing the favorites of the current map, rebuilt each time the
 * map id stream emits. Each map id is switched into the repository's full favorites list, which is
 * filtered to that map and turned into block settings. The selected and enabled id streams both
 * map that settings stream to its ids. None of these streams is shared, so each subscriber starts
 * its own subscription to the map id source and the repository.
 */
package com.zensavo.dralalor.widget.remotecontrol.component.block.favorites

import com.zensavo.dralalor.R
import com.zensavo.dralalor.favorite.repository.FavoriteRepository
import com.zensavo.dralalor.favorite.repository.model.sharedmodel.Favorite
import com.zensavo.dralalor.widget.remotecontrol.component.RemoteControlBlockSetting
import com.zensavo.dralalor.widget.remotecontrol.component.block.RemoteControlBlock
import com.zensavo.dralalor.widget.remotecontrol.component.block.view.RemoteControlBlockView
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.Relay
import io.reactivex.Observable

class FavoritesBlock(favoriteRepository: FavoriteRepository, currentMapIdObservable: Observable<Long>) : RemoteControlBlock {

    override val isDarkTheme: Boolean = true

    override val titleResourceId: Int = R.string.remote_favorite_section_title

    override val type: RemoteControlBlockView.Type = RemoteControlBlockView.Type.FAVORITE

    override val settings: Observable<List<RemoteControlBlockSetting>>

    override val inputSelectedSettingsObservable: Observable<List<String>>

    override val inputEnabledSettingsObservable: Observable<List<String>>

    /**
     * BehaviorRelay replays the latest value to each new subscriber; nothing in this class pushes
     * into it.
     */
    override val outputSelectedSettingRelay: Relay<String> = BehaviorRelay.create()

    init {
        // Each map id switches to its own favorites stream through switchMap, so streams for earlier
        // map ids are disposed and only the current map's lists are emitted.
        settings = currentMapIdObservable.switchMap { mapId -> settingsFor(favoriteRepository, mapId) }

        // Both lambdas produce the same ids, so with favorites A and B on the current map,
        // selected and enabled each emit [A.id, B.id].
        inputSelectedSettingsObservable = settings.map(selectedSettingIds)
        inputEnabledSettingsObservable = settings.map(enabledSettingIds)
    }

    companion object {

        private val selectedSettingIds = fun(blockSettings: List<RemoteControlBlockSetting>): List<String> {
            return blockSettings.map { it.id }
        }

        private val enabledSettingIds = fun(settings: List<RemoteControlBlockSetting>): List<String> {
            return settings.map { it.id }
        }

        private fun settingsFor(favoriteRepository: FavoriteRepository, mapId: Long): Observable<List<RemoteControlBlockSetting>> {
            // Example: favorites with mapIds 3, 3 and 5 and mapId 3 give two settings, each with
            // its own id and name and the shared title and icon.
            return favoriteRepository.getAll().map(favoriteSettings(mapId)).toObservable()
        }

        // Keeps only the favorites of the given map and turns them into block settings
        private fun favoriteSettings(mapId: Long): (List<Favorite>) -> List<RemoteControlBlockSetting> =
                fun(favorites: List<Favorite>): List<RemoteControlBlockSetting> {
                    return favorites
                            .filter { it.mapId == mapId }
                            .map { RemoteControlBlockSetting(it.id, R.string.favorite_list_title, R.drawable.ic_start_16, it.name) }
                }
    }
}
