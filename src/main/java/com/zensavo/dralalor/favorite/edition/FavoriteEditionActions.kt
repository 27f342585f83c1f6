/*
 * Runs once a favorite save or delete has completed. Kind 0 reports a creation or edition
 * analytics event built from the favorite's rooms on its map, then emits on the view model's
 * saveRelay. Any other kind sends a fixed delete event. It reads model.favorite and
 * model.availableMaps when it is invoked. Because it is a () -> Unit, an instance can be passed
 * straight in as an RxJava onComplete callback.
 */
package com.zensavo.dralalor.favorite.edition

import com.zensavo.dralalor.analytics.dictionary.DralalorBtiEvent
import com.zensavo.dralalor.analytics.dictionary.DralalorCustomEvent
import com.zensavo.dralalor.beans.localenum.RoomState
import com.zensavo.dralalor.favorite.repository.model.sharedmodel.Favorite
import com.zensavo.dralalor.helpers.analytics.AnalyticsHelper

/**
 * Completion callbacks of the favorite save and delete requests of [FavoriteEditionViewModel], selected by [kind].
 */
@Suppress("TooManyFunctions, NestedLambdaShadowedImplicitParameter")
class FavoriteEditionActions(
    private val model: FavoriteEditionViewModel,
    private val kind: Int
) : () -> Unit {
    override operator fun invoke() {
        when (kind) {
            0 -> with(model) {
                // Tracking events of the selected rooms that are clean
                val clearedRooms = favorite.rooms.map {
                    // Each room id of the favorite is looked up in the known map whose mapId
                    // equals favorite.mapId. A missing map or room gives null, and null never
                    // passes the state filter, so unknown ids are dropped. The list's toString
                    // renders the result bracketed and comma separated, and a room type without a
                    // tracking event shows as null.
                    availableMaps.firstOrNull { it.mapId == favorite.mapId }
                        ?.rooms?.firstOrNull { item -> item.roomId == it }
                }.filter { it?.roomState == RoomState.CLEAN }
                    .map { it?.roomType?.trackingEvent }.toString()
                // Number of selected rooms that are cleaning zones
                val zonesNumber =
                    favorite.rooms.map {
                        // Same lookup as above. If two of three selected rooms are cleaning zones
                        // and the third is clean, the count is 2.
                        availableMaps.firstOrNull { it.mapId == favorite.mapId }
                            ?.rooms?.firstOrNull { item -> item.roomId == it }
                    }.filter { it?.roomState == RoomState.CLEANING_ZONE }
                        .count()
                // Report the analytics event, then notify the UI
                AnalyticsHelper.sendEvent(
                    if (Favorite.isValidId(favorite.id)) {
                        // Edition is reported when Favorite.isValidId accepts the favorite's id,
                        // and creation otherwise. Both events carry the same two string
                        // parameters.
                        DralalorCustomEvent.FavoriteEvent.FavoriteEdition(
                            "FAVORITE_EDITION",
                            mapOf(
                                "rooms" to clearedRooms,
                                "zones_number" to zonesNumber.toString()
                            )
                        )
                    } else {
                        DralalorCustomEvent.FavoriteEvent.FavoriteCreation(
                            "FAVORITE_CREATION",
                            mapOf(
                                "rooms" to clearedRooms,
                                "zones_number" to zonesNumber.toString()
                            )
                        )
                    }
                )
                // Emitted only after the event has been handed to AnalyticsHelper.
                saveRelay.accept(Unit)
            }
            else -> with(model) {
                // The delete event carries no parameters.
                AnalyticsHelper.sendEvent(DralalorBtiEvent.Favorite.Delete)
                saveRelay.accept(Unit)
            }
        }
    }
}
