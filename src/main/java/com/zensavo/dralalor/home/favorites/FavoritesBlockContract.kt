/*
 * Declares the MVI contract for the home screen's favorites block: the state it renders, the
 * one-off events it emits and the user intents it accepts. The state is either hidden or a list of
 * favorite items. Events carry navigation targets, or a start-clean failure that holds the unmet
 * robot requirement.
 */
package com.zensavo.dralalor.home.favorites

import com.zensavo.architecture.mvi.model.MviEvent
import com.zensavo.architecture.mvi.model.MviState
import com.zensavo.architecture.mvi.model.MviUserIntent
import com.zensavo.dralalor.home.startrobotrequirement.StartRobotRequirementState

interface FavoritesBlockContract {

    sealed class FavoritesBlockState : MviState {
        data object Invisible : FavoritesBlockState()

        data class Visible(val favorites: List<FavoriteItem>) : FavoritesBlockState() {
            /**
             * floorNumber is nullable, so a favorite need not be tied to a floor.
             */
            data class FavoriteItem(val id: String, val name: String, val floorNumber: Int?)
        }
    }

    sealed class FavoritesBlockEvent : MviEvent {
        data object GoToCreateFavorite : FavoritesBlockEvent()

        data object GoToFavoritesList : FavoritesBlockEvent()

        data class ShowStartCleanError(
            val requirementNotSatisfied: StartRobotRequirementState.NotSatisfied,
        ) : FavoritesBlockEvent()
    }

    sealed class FavoritesBlockUserIntent : MviUserIntent {
        data object AddFavoriteClicked : FavoritesBlockUserIntent()

        data object ManageFavoritesClicked : FavoritesBlockUserIntent()

        data class FavoriteClicked(val favoriteId: String) : FavoritesBlockUserIntent()
    }
}
