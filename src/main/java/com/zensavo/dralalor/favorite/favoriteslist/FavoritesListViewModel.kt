package com.zensavo.dralalor.favorite.favoriteslist

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zensavo.dralalor.analytics.dictionary.DralalorCustomEvent
import com.zensavo.dralalor.beans.item_list.SectionedHeaderItemList
import com.zensavo.dralalor.favorite.repository.FavoriteRepository
import com.zensavo.dralalor.favorite.repository.model.sharedmodel.Favorite
import com.zensavo.dralalor.helpers.analytics.AnalyticsHelper
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap
import com.zensavo.dralalor.map.permanent.repository.usecase.GetLastKnownPermanentMapsUseCase
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber

/**
 * The saved favorites, grouped in one section per map.
 */
class FavoritesListViewModel(
    private val favoriteRepository: FavoriteRepository,
    getLastKnownPermanentMaps: GetLastKnownPermanentMapsUseCase
) : ViewModel() {

    val disposables = CompositeDisposable()

    val hasFavorites = MutableLiveData<Boolean>()
    val showEmptyState = MutableLiveData<Boolean>()
    val favoritesSections = MutableLiveData<List<SectionedHeaderItemList>>()

    /** The robot's last known maps, read again for each section. */
    val mapsProvider: () -> List<PolygonGlobalMap>? = { getLastKnownPermanentMaps() }

    /**
     * Reads the favorites again, so that the list shows what the edition screen saved or deleted.
     */
    fun loadFavorites() {
        disposables.add(
            favoriteRepository.getAll()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = { Timber.e(it, "FavoritesList # Unable to read the favorites") },
                    onSuccess = ::showFavorites
                )
        )
    }

    private fun showFavorites(favorites: List<Favorite>) {
        // The favorite count is sent as a string, for example 3 favorites gives
        // "favorite_number" to "3".
        AnalyticsHelper.sendEvent(
            DralalorCustomEvent.FavoriteEvent.FavoriteListViewing(
                "FAVORITE_MANAGEMENT",
                mapOf("favorite_number" to favorites.size.toString())
            )
        )
        hasFavorites.value = favorites.isNotEmpty()
        showEmptyState.value = favorites.isEmpty()
        // Sections follow the first favorite of each map: favorites on maps A, B, A give section A
        // with two items, then section B with one. A favorite whose map is no longer known still
        // gets a section, with no header name and no room names.
        favoritesSections.value = favorites.groupBy { it.mapId }.map { (mapId, mapFavorites) ->
            val globalMap = mapsProvider()?.firstOrNull { it.mapId == mapId }
            SectionedHeaderItemList(
                globalMap?.mapName,
                mapFavorites.map { favorite ->
                    FavoritesItemList(favorite.id, favorite.name, favorite.rooms.toList(), globalMap?.rooms ?: emptyList())
                }
            )
        }
    }

    override fun onCleared() {
        disposables.clear()
    }
}
